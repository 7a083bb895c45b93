/*
 * Declares no bindings. It only allows LaunchActivity_ to be injected from a graph that supplies
 * its dependencies.
 */
package cn.mivolix.xs.ui;

import dagger.Module;

@Module(
        injects = {
                LaunchActivity_.class
        },
        complete = false,
        library = true
)
public class LaunchActivityModule {
}
