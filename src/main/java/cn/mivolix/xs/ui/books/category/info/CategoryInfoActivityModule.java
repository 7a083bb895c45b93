/*
 * Dagger module that gives the graph the single activity it was built with, both as
 * CategoryInfoActivity and as Context, so the adapter receives that same instance.
 */
package cn.mivolix.xs.ui.books.category.info;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Module for CategoryInfoActivity.
 *
 */
@dagger.Module(
    complete = false, library = true, injects = CategoryInfoActivity_.class
) public class CategoryInfoActivityModule {

  private CategoryInfoActivity activity;

  public CategoryInfoActivityModule(CategoryInfoActivity activity) {
    this.activity = activity;
  }

  @Provides @Singleton
  CategoryInfoActivity provideCategoryInfoActivity() {
    return activity;
  }

  @Provides @Singleton
  Context provideContext() {
    return activity;
  }
}
