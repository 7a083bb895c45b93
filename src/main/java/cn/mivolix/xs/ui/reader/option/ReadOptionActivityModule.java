/*
 * Adds no bindings; it only permits injecting ReadOptionActivity_, with incomplete dependencies
 * allowed.
 */
package cn.mivolix.xs.ui.reader.option;

@dagger.Module(injects={ReadOptionActivity_.class}, complete=false, library=true)
public class ReadOptionActivityModule
{
}
