/*
 * Builds and fills BooksRecommendHttpRequest objects for the Dagger 1 object graph. The linker
 * first calls attach, which resolves bindings for AQuery, BaseUrls and the members of the
 * AQueryHttpHandler superclass. getDependencies lists all three as members-injection dependencies.
 * Once linked, get constructs a new instance and passes it to injectMembers, which assigns both
 * fields and then delegates to the superclass binding. Calling get or injectMembers before attach
 * would hit the still-null binding fields.
 */
package cn.mivolix.xs.request;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BooksRecommendHttpRequest$$InjectAdapter extends Binding<cn.mivolix.xs.request.BooksRecommendHttpRequest>
    implements MembersInjector<cn.mivolix.xs.request.BooksRecommendHttpRequest>, Provider<cn.mivolix.xs.request.BooksRecommendHttpRequest> {
  private Binding<com.androidquery.AQuery> aQuery;
  private Binding<cn.mivolix.xs.configs.BaseUrls> baseUrls;
  private Binding<cn.mivolix.xs.request.AQueryHttpHandler> supertype;

  /**
   * NOT_SINGLETON makes every get call return a separate object; the second key is the members key
   * that injectMembers answers to.
   */
  public BooksRecommendHttpRequest$$InjectAdapter() {
    super("cn.mivolix.xs.request.BooksRecommendHttpRequest", "members/cn.mivolix.xs.request.BooksRecommendHttpRequest", NOT_SINGLETON, cn.mivolix.xs.request.BooksRecommendHttpRequest.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    aQuery = (Binding<com.androidquery.AQuery>) linker.requestBinding("com.androidquery.AQuery", cn.mivolix.xs.request.BooksRecommendHttpRequest.class, getClass().getClassLoader());
    baseUrls = (Binding<cn.mivolix.xs.configs.BaseUrls>) linker.requestBinding("cn.mivolix.xs.configs.BaseUrls", cn.mivolix.xs.request.BooksRecommendHttpRequest.class, getClass().getClassLoader());
    supertype = (Binding<cn.mivolix.xs.request.AQueryHttpHandler>) linker.requestBinding("members/cn.mivolix.xs.request.AQueryHttpHandler", cn.mivolix.xs.request.BooksRecommendHttpRequest.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to retrieve bindings from a linker.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // getBindings stays empty because construction uses the no-argument constructor, so only field
    // injection depends on these bindings.
    injectMembersBindings.add(aQuery);
    injectMembersBindings.add(baseUrls);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<cn.mivolix.xs.request.BooksRecommendHttpRequest>}.
   */
  @Override
  public cn.mivolix.xs.request.BooksRecommendHttpRequest get() {
    cn.mivolix.xs.request.BooksRecommendHttpRequest result = new cn.mivolix.xs.request.BooksRecommendHttpRequest();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code MembersInjector<cn.mivolix.xs.request.BooksRecommendHttpRequest>}.
   */
  @Override
  public void injectMembers(cn.mivolix.xs.request.BooksRecommendHttpRequest object) {
    object.aQuery = aQuery.get();
    object.baseUrls = baseUrls.get();
    supertype.injectMembers(object);
  }

}
