/*
 * Empty common supertype for the beans; it declares no fields or methods of its own.
 */
package cn.mivolix.xs.bean;

public class Jsonable {
}
