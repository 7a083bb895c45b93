/*
 * Builds and fills BooksSearchHttpRequest objects for the Dagger 1 object graph. attach resolves
 * bindings for AQuery, BaseUrls and the members of the AQueryHttpHandler superclass.
 * getDependencies reports all three as members-injection dependencies. get then constructs a new
 * instance with the no-argument constructor, and injectMembers assigns the two fields before the
 * superclass binding injects its own. The order matters: attach must complete first, since the
 * binding fields are null until it runs.
 */
package cn.mivolix.xs.request;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BooksSearchHttpRequest$$InjectAdapter extends Binding<cn.mivolix.xs.request.BooksSearchHttpRequest>
    implements MembersInjector<cn.mivolix.xs.request.BooksSearchHttpRequest>, Provider<cn.mivolix.xs.request.BooksSearchHttpRequest> {
  private Binding<com.androidquery.AQuery> aQuery;
  private Binding<cn.mivolix.xs.configs.BaseUrls> baseUrls;
  private Binding<cn.mivolix.xs.request.AQueryHttpHandler> supertype;

  /**
   * Each get produces a new object because the binding is registered as NOT_SINGLETON.
   */
  public BooksSearchHttpRequest$$InjectAdapter() {
    super("cn.mivolix.xs.request.BooksSearchHttpRequest", "members/cn.mivolix.xs.request.BooksSearchHttpRequest", NOT_SINGLETON, cn.mivolix.xs.request.BooksSearchHttpRequest.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    aQuery = (Binding<com.androidquery.AQuery>) linker.requestBinding("com.androidquery.AQuery", cn.mivolix.xs.request.BooksSearchHttpRequest.class, getClass().getClassLoader());
    baseUrls = (Binding<cn.mivolix.xs.configs.BaseUrls>) linker.requestBinding("cn.mivolix.xs.configs.BaseUrls", cn.mivolix.xs.request.BooksSearchHttpRequest.class, getClass().getClassLoader());
    supertype = (Binding<cn.mivolix.xs.request.AQueryHttpHandler>) linker.requestBinding("members/cn.mivolix.xs.request.AQueryHttpHandler", cn.mivolix.xs.request.BooksSearchHttpRequest.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to retrieve bindings from a linker.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Nothing is added to getBindings, because no constructor arguments are injected.
    injectMembersBindings.add(aQuery);
    injectMembersBindings.add(baseUrls);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<cn.mivolix.xs.request.BooksSearchHttpRequest>}.
   */
  @Override
  public cn.mivolix.xs.request.BooksSearchHttpRequest get() {
    cn.mivolix.xs.request.BooksSearchHttpRequest result = new cn.mivolix.xs.request.BooksSearchHttpRequest();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code MembersInjector<cn.mivolix.xs.request.BooksSearchHttpRequest>}.
   */
  @Override
  public void injectMembers(cn.mivolix.xs.request.BooksSearchHttpRequest object) {
    object.aQuery = aQuery.get();
    object.baseUrls = baseUrls.get();
    supertype.injectMembers(object);
  }

}
