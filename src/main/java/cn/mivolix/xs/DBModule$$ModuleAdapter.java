/*
 * Lets Dagger 1's runtime build the database objects that DBModule declares. getBindings registers
 * one provides-binding per type, keyed by the type's fully qualified name. The linker then calls
 * each binding's attach to look up the bindings it needs, getDependencies to report them for graph
 * validation, and get to produce a value by calling the matching DBModule method. The bindings
 * form one chain: Context feeds the open helper, the helper feeds DaoMaster, DaoMaster feeds
 * DaoSession, and the session feeds every DAO.
 */
package cn.mivolix.xs;

import android.content.Context;

import cn.mivolix.xs.base.MySQLiteOpenHelper;
import cn.mivolix.xs.database.BookContentTableDao;
import cn.mivolix.xs.database.BookDirTableDao;
import cn.mivolix.xs.database.BooksMarkTableDao;
import cn.mivolix.xs.database.BooksTableDao;
import cn.mivolix.xs.database.DaoMaster;
import cn.mivolix.xs.database.DaoSession;
import cn.mivolix.xs.database.FontTableDao;
import cn.mivolix.xs.database.SearchHistoryDao;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class DBModule$$ModuleAdapter extends ModuleAdapter<DBModule> {
  /**
   * No types are listed for injection or static injection and no modules are included, so this
   * adapter adds only the provides-bindings below.
   */
  private static final String[] INJECTS = new String[] { };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] { };
  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public DBModule$$ModuleAdapter() {
    // The arguments mirror @Module(library = true, complete = false) on DBModule. Overrides is
    // false. Complete is false because Context is not provided here and must come from elsewhere
    // in the graph. Library is true so bindings that nothing injects are not reported as errors.
    super(DBModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * Builds a module when the graph is given only the class; the no-argument constructor is enough
   * because DBModule holds no state.
   */
  @Override public DBModule newModule() {
    return new DBModule();
  }

  /**
   * These string keys must match the keys that other bindings request in attach. For example, all
   * six DAO adapters below request the DaoSession key. A typo shows up as a missing binding when
   * the graph is linked.
   */
  @Override public void getBindings(BindingsGroup map, DBModule module) {
    map.contributeProvidesBinding("cn.mivolix.xs.base.MySQLiteOpenHelper", new ProvideMySQLiteOpenHelperProvidesAdapter(module));
    map.contributeProvidesBinding("cn.mivolix.xs.database.DaoMaster", new ProvideDaoMasterProvidesAdapter(module));
    map.contributeProvidesBinding("cn.mivolix.xs.database.DaoSession", new ProvideDaoSessionProvidesAdapter(module));
    map.contributeProvidesBinding("cn.mivolix.xs.database.BooksTableDao", new ProvideBooksTableDaoProvidesAdapter(module));
    map.contributeProvidesBinding("cn.mivolix.xs.database.BookContentTableDao", new ProvideBookContentTableDaoProvidesAdapter(module));
    map.contributeProvidesBinding("cn.mivolix.xs.database.BookDirTableDao", new ProvideBookDirTableDaoProvidesAdapter(module));
    map.contributeProvidesBinding("cn.mivolix.xs.database.SearchHistoryDao", new ProvideSearchHistoryDaoProvidesAdapter(module));
    map.contributeProvidesBinding("cn.mivolix.xs.database.BooksMarkTableDao", new ProvideBooksMarkTableDaoProvidesAdapter(module));
    map.contributeProvidesBinding("cn.mivolix.xs.database.FontTableDao", new ProvideFontTableDaoProvidesAdapter(module));
  }
  /**
   * Provides the graph's open helper, built from the Context binding.
   */
  public static final class ProvideMySQLiteOpenHelperProvidesAdapter extends ProvidesBinding<cn.mivolix.xs.base.MySQLiteOpenHelper>
      implements Provider<cn.mivolix.xs.base.MySQLiteOpenHelper> {
    private final DBModule module;
    /**
     * Stays null until attach runs, so the linker must attach this binding before get is called.
     */
    private Binding<Context> contextBinding;

    public ProvideMySQLiteOpenHelperProvidesAdapter(DBModule module) {
      // The true argument marks the binding as a singleton, so the helper is built once per graph
      // and then reused. The last two arguments name the module and method that describe the
      // binding.
      super("cn.mivolix.xs.base.MySQLiteOpenHelper", true, "cn.mivolix.xs.DBModule", "provideMySQLiteOpenHelper");
      this.module = module;
      // A library binding is not reported when nothing in the graph injects it.
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Passing DBModule as the requester lets the linker name this module if no Context binding
      // exists.
      contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", DBModule.class, getClass().getClassLoader());
    }

    /**
     * Only get-time dependencies are reported; nothing is member-injected, so the second set is
     * left untouched.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(contextBinding);
    }

    @Override public cn.mivolix.xs.base.MySQLiteOpenHelper get() {
      // Because the binding is a singleton, provideMySQLiteOpenHelper runs only once per graph
      // even if many objects depend on the helper.
      return module.provideMySQLiteOpenHelper(contextBinding.get());
    }
  }

  /**
   * Depends on the helper binding, so building DaoMaster first builds or reuses the helper.
   */
  public static final class ProvideDaoMasterProvidesAdapter extends ProvidesBinding<DaoMaster>
      implements Provider<DaoMaster> {
    private final DBModule module;
    private Binding<cn.mivolix.xs.base.MySQLiteOpenHelper> mySQLiteOpenHelperBinding;

    public ProvideDaoMasterProvidesAdapter(DBModule module) {
      super("cn.mivolix.xs.database.DaoMaster", true, "cn.mivolix.xs.DBModule", "provideDaoMaster");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      mySQLiteOpenHelperBinding = (Binding<cn.mivolix.xs.base.MySQLiteOpenHelper>) linker.requestBinding("cn.mivolix.xs.base.MySQLiteOpenHelper", DBModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(mySQLiteOpenHelperBinding);
    }

    @Override public DaoMaster get() {
      // provideDaoMaster opens the writable database at this point. The first request for any DAO
      // therefore opens the database on the thread that makes that request.
      return module.provideDaoMaster(mySQLiteOpenHelperBinding.get());
    }
  }

  /**
   * Because this binding is a singleton, the DaoSession built here is the one that every DAO
   * adapter below receives.
   */
  public static final class ProvideDaoSessionProvidesAdapter extends ProvidesBinding<DaoSession>
      implements Provider<DaoSession> {
    private final DBModule module;
    private Binding<DaoMaster> daoMasterBinding;

    public ProvideDaoSessionProvidesAdapter(DBModule module) {
      super("cn.mivolix.xs.database.DaoSession", true, "cn.mivolix.xs.DBModule", "provideDaoSession");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      daoMasterBinding = (Binding<DaoMaster>) linker.requestBinding("cn.mivolix.xs.database.DaoMaster", DBModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(daoMasterBinding);
    }

    @Override public DaoSession get() {
      return module.provideDaoSession(daoMasterBinding.get());
    }
  }

  /**
   * The six DAO adapters from here on differ only in key, type and module method. Each asks the
   * linker for the DaoSession binding and returns one of the session's DAOs.
   */
  public static final class ProvideBooksTableDaoProvidesAdapter extends ProvidesBinding<BooksTableDao>
      implements Provider<BooksTableDao> {
    private final DBModule module;
    private Binding<DaoSession> daoSessionBinding;

    public ProvideBooksTableDaoProvidesAdapter(DBModule module) {
      super("cn.mivolix.xs.database.BooksTableDao", true, "cn.mivolix.xs.DBModule", "provideBooksTableDao");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      daoSessionBinding = (Binding<DaoSession>) linker.requestBinding("cn.mivolix.xs.database.DaoSession", DBModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(daoSessionBinding);
    }

    @Override public BooksTableDao get() {
      // Resolving the session walks up the chain (session, master, helper, Context), and each of
      // these is built only once per graph.
      return module.provideBooksTableDao(daoSessionBinding.get());
    }
  }

  /**
   * Same pattern for the content table DAO. Adding a table means changing the key string, the
   * generic type and the method name together, then registering the adapter in getBindings.
   */
  public static final class ProvideBookContentTableDaoProvidesAdapter extends ProvidesBinding<BookContentTableDao>
      implements Provider<BookContentTableDao> {
    private final DBModule module;
    private Binding<DaoSession> daoSessionBinding;

    public ProvideBookContentTableDaoProvidesAdapter(DBModule module) {
      super("cn.mivolix.xs.database.BookContentTableDao", true, "cn.mivolix.xs.DBModule", "provideBookContentTableDao");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      daoSessionBinding = (Binding<DaoSession>) linker.requestBinding("cn.mivolix.xs.database.DaoSession", DBModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(daoSessionBinding);
    }

    @Override public BookContentTableDao get() {
      return module.provideBookContentTableDao(daoSessionBinding.get());
    }
  }

  /**
   * Directory table DAO; this key is registered in getBindings alongside the other DAO keys.
   */
  public static final class ProvideBookDirTableDaoProvidesAdapter extends ProvidesBinding<BookDirTableDao>
      implements Provider<BookDirTableDao> {
    private final DBModule module;
    private Binding<DaoSession> daoSessionBinding;

    public ProvideBookDirTableDaoProvidesAdapter(DBModule module) {
      super("cn.mivolix.xs.database.BookDirTableDao", true, "cn.mivolix.xs.DBModule", "provideBookDirTableDao");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      daoSessionBinding = (Binding<DaoSession>) linker.requestBinding("cn.mivolix.xs.database.DaoSession", DBModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(daoSessionBinding);
    }

    @Override public BookDirTableDao get() {
      return module.provideBookDirTableDao(daoSessionBinding.get());
    }
  }

  /**
   * Search history DAO; it shares the singleton session, so it uses the same database connection
   * as the book tables.
   */
  public static final class ProvideSearchHistoryDaoProvidesAdapter extends ProvidesBinding<SearchHistoryDao>
      implements Provider<SearchHistoryDao> {
    private final DBModule module;
    private Binding<DaoSession> daoSessionBinding;

    public ProvideSearchHistoryDaoProvidesAdapter(DBModule module) {
      super("cn.mivolix.xs.database.SearchHistoryDao", true, "cn.mivolix.xs.DBModule", "provideSearchHistoryDao");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      daoSessionBinding = (Binding<DaoSession>) linker.requestBinding("cn.mivolix.xs.database.DaoSession", DBModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(daoSessionBinding);
    }

    @Override public SearchHistoryDao get() {
      return module.provideSearchHistoryDao(daoSessionBinding.get());
    }
  }

  /**
   * Bookmark table DAO, built the same way from the shared session.
   */
  public static final class ProvideBooksMarkTableDaoProvidesAdapter extends ProvidesBinding<BooksMarkTableDao>
      implements Provider<BooksMarkTableDao> {
    private final DBModule module;
    private Binding<DaoSession> daoSessionBinding;

    public ProvideBooksMarkTableDaoProvidesAdapter(DBModule module) {
      super("cn.mivolix.xs.database.BooksMarkTableDao", true, "cn.mivolix.xs.DBModule", "provideBooksMarkTableDao");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      daoSessionBinding = (Binding<DaoSession>) linker.requestBinding("cn.mivolix.xs.database.DaoSession", DBModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(daoSessionBinding);
    }

    @Override public BooksMarkTableDao get() {
      return module.provideBooksMarkTableDao(daoSessionBinding.get());
    }
  }

  /**
   * Font table DAO, the last binding registered in getBindings.
   */
  public static final class ProvideFontTableDaoProvidesAdapter extends ProvidesBinding<FontTableDao>
      implements Provider<FontTableDao> {
    private final DBModule module;
    private Binding<DaoSession> daoSessionBinding;

    public ProvideFontTableDaoProvidesAdapter(DBModule module) {
      super("cn.mivolix.xs.database.FontTableDao", true, "cn.mivolix.xs.DBModule", "provideFontTableDao");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Requesting the same DaoSession key as the other DAO adapters yields the one singleton
      // session, not a new one.
      daoSessionBinding = (Binding<DaoSession>) linker.requestBinding("cn.mivolix.xs.database.DaoSession", DBModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(daoSessionBinding);
    }

    @Override public FontTableDao get() {
      return module.provideFontTableDao(daoSessionBinding.get());
    }
  }
}
