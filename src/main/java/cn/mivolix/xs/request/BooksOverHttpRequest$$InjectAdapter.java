/*
 * Builds and fills BooksOverHttpRequest objects for the Dagger 1 object graph. The linker first
 * calls attach, which looks up bindings for AQuery, BaseUrls and the members of the
 * AQueryHttpHandler superclass. getDependencies then reports all three as members-injection
 * dependencies. After linking, get creates a fresh instance and hands it to injectMembers, which
 * sets the two fields and then lets the superclass binding inject its own members. attach must run
 * before get or injectMembers, because the binding fields stay null until then.
 */
package cn.mivolix.xs.request;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BooksOverHttpRequest$$InjectAdapter extends Binding<cn.mivolix.xs.request.BooksOverHttpRequest>
    implements MembersInjector<cn.mivolix.xs.request.BooksOverHttpRequest>, Provider<cn.mivolix.xs.request.BooksOverHttpRequest> {
  private Binding<com.androidquery.AQuery> aQuery;
  private Binding<cn.mivolix.xs.configs.BaseUrls> baseUrls;
  private Binding<cn.mivolix.xs.request.AQueryHttpHandler> supertype;

  /**
   * Registers the provide key and the members key for the class. NOT_SINGLETON means each get call
   * builds a new object.
   */
  public BooksOverHttpRequest$$InjectAdapter() {
    super("cn.mivolix.xs.request.BooksOverHttpRequest", "members/cn.mivolix.xs.request.BooksOverHttpRequest", NOT_SINGLETON, cn.mivolix.xs.request.BooksOverHttpRequest.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    aQuery = (Binding<com.androidquery.AQuery>) linker.requestBinding("com.androidquery.AQuery", cn.mivolix.xs.request.BooksOverHttpRequest.class, getClass().getClassLoader());
    baseUrls = (Binding<cn.mivolix.xs.configs.BaseUrls>) linker.requestBinding("cn.mivolix.xs.configs.BaseUrls", cn.mivolix.xs.request.BooksOverHttpRequest.class, getClass().getClassLoader());
    supertype = (Binding<cn.mivolix.xs.request.AQueryHttpHandler>) linker.requestBinding("members/cn.mivolix.xs.request.AQueryHttpHandler", cn.mivolix.xs.request.BooksOverHttpRequest.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to retrieve bindings from a linker.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go into the members set and none into getBindings, because the object is built
    // with a plain constructor that takes no injected arguments.
    injectMembersBindings.add(aQuery);
    injectMembersBindings.add(baseUrls);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<cn.mivolix.xs.request.BooksOverHttpRequest>}.
   */
  @Override
  public cn.mivolix.xs.request.BooksOverHttpRequest get() {
    cn.mivolix.xs.request.BooksOverHttpRequest result = new cn.mivolix.xs.request.BooksOverHttpRequest();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code MembersInjector<cn.mivolix.xs.request.BooksOverHttpRequest>}.
   */
  @Override
  public void injectMembers(cn.mivolix.xs.request.BooksOverHttpRequest object) {
    object.aQuery = aQuery.get();
    object.baseUrls = baseUrls.get();
    supertype.injectMembers(object);
  }

}
