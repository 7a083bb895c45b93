/*
 * Records itself in a static field before MyApplication's startup runs, so getAppInstance already
 * works during that startup.
 */
package cn.mivolix.xs;

public final class MyApplication_
  extends MyApplication
{

  private static MyApplication appInstance;

  public static MyApplication getAppInstance() {
      return appInstance;
    }

  public static void setAppInstance(MyApplication app) {
    appInstance = app;
  }

  @Override
  public void onCreate() {
    appInstance = this;
    init();
    super.onCreate();
  }

  private void init() {
  }

}
