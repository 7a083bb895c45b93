/*
 * Stateless marker class with no fields or behaviour.
 */
package cn.mivolix.xs.otto.event;

public class NextChapterEvent {
	
}
