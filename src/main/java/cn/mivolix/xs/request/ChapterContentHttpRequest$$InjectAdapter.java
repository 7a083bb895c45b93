/*
 * Builds and fills ChapterContentHttpRequest objects for the Dagger 1 object graph. attach
 * resolves bindings for AQuery, BaseUrls, the two DAOs, the Android Context and
 * ExternalStorageHelper, plus the members of the AQueryHttpHandler superclass. getDependencies
 * reports all seven as members-injection dependencies. get constructs a new instance with the
 * no-argument constructor and passes it to injectMembers. injectMembers fills the six fields from
 * their bindings and then lets the superclass binding inject its own members. attach has to run
 * before either get or injectMembers, because until then every binding field is null and the first
 * get call on it would fail.
 */
package cn.mivolix.xs.request;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ChapterContentHttpRequest$$InjectAdapter extends Binding<cn.mivolix.xs.request.ChapterContentHttpRequest>
    implements MembersInjector<cn.mivolix.xs.request.ChapterContentHttpRequest>, Provider<cn.mivolix.xs.request.ChapterContentHttpRequest> {
  private Binding<com.androidquery.AQuery> aQuery;
  private Binding<cn.mivolix.xs.configs.BaseUrls> baseUrls;
  private Binding<cn.mivolix.xs.database.BookContentTableDao> contentTableDao;
  private Binding<android.content.Context> context;
  private Binding<cn.mivolix.xs.database.BookDirTableDao> dirTableDao;
  private Binding<cn.mivolix.xs.base.ExternalStorageHelper> storageHelper;
  private Binding<cn.mivolix.xs.request.AQueryHttpHandler> supertype;

  /**
   * NOT_SINGLETON means each get call builds a separate request object with its own injected
   * fields. The members key lets other adapters inject an existing instance through injectMembers.
   */
  public ChapterContentHttpRequest$$InjectAdapter() {
    super("cn.mivolix.xs.request.ChapterContentHttpRequest", "members/cn.mivolix.xs.request.ChapterContentHttpRequest", NOT_SINGLETON, cn.mivolix.xs.request.ChapterContentHttpRequest.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    aQuery = (Binding<com.androidquery.AQuery>) linker.requestBinding("com.androidquery.AQuery", cn.mivolix.xs.request.ChapterContentHttpRequest.class, getClass().getClassLoader());
    baseUrls = (Binding<cn.mivolix.xs.configs.BaseUrls>) linker.requestBinding("cn.mivolix.xs.configs.BaseUrls", cn.mivolix.xs.request.ChapterContentHttpRequest.class, getClass().getClassLoader());
    contentTableDao = (Binding<cn.mivolix.xs.database.BookContentTableDao>) linker.requestBinding("cn.mivolix.xs.database.BookContentTableDao", cn.mivolix.xs.request.ChapterContentHttpRequest.class, getClass().getClassLoader());
    context = (Binding<android.content.Context>) linker.requestBinding("android.content.Context", cn.mivolix.xs.request.ChapterContentHttpRequest.class, getClass().getClassLoader());
    dirTableDao = (Binding<cn.mivolix.xs.database.BookDirTableDao>) linker.requestBinding("cn.mivolix.xs.database.BookDirTableDao", cn.mivolix.xs.request.ChapterContentHttpRequest.class, getClass().getClassLoader());
    storageHelper = (Binding<cn.mivolix.xs.base.ExternalStorageHelper>) linker.requestBinding("cn.mivolix.xs.base.ExternalStorageHelper", cn.mivolix.xs.request.ChapterContentHttpRequest.class, getClass().getClassLoader());
    // The superclass is requested by its members key, so only its field injection is linked here,
    // not a way to construct it.
    supertype = (Binding<cn.mivolix.xs.request.AQueryHttpHandler>) linker.requestBinding("members/cn.mivolix.xs.request.AQueryHttpHandler", cn.mivolix.xs.request.ChapterContentHttpRequest.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to retrieve bindings from a linker.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All seven bindings go into the members set and none into getBindings, because the object
    // comes from a plain constructor with no injected arguments.
    injectMembersBindings.add(aQuery);
    injectMembersBindings.add(baseUrls);
    injectMembersBindings.add(contentTableDao);
    injectMembersBindings.add(context);
    injectMembersBindings.add(dirTableDao);
    injectMembersBindings.add(storageHelper);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<cn.mivolix.xs.request.ChapterContentHttpRequest>}.
   */
  @Override
  public cn.mivolix.xs.request.ChapterContentHttpRequest get() {
    cn.mivolix.xs.request.ChapterContentHttpRequest result = new cn.mivolix.xs.request.ChapterContentHttpRequest();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code MembersInjector<cn.mivolix.xs.request.ChapterContentHttpRequest>}.
   */
  @Override
  public void injectMembers(cn.mivolix.xs.request.ChapterContentHttpRequest object) {
    // This class's own six fields are set first; the superclass's members are injected last.
    object.aQuery = aQuery.get();
    object.baseUrls = baseUrls.get();
    object.contentTableDao = contentTableDao.get();
    object.context = context.get();
    object.dirTableDao = dirTableDao.get();
    object.storageHelper = storageHelper.get();
    supertype.injectMembers(object);
  }

}
