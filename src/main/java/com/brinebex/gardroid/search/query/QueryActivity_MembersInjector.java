/*
 * Fills the two injected fields of a QueryActivity. injectMembers calls get on each provider and
 * assigns the results through the static inject methods, which write the package-visible fields
 * directly.
 */
package com.brinebex.gardroid.search.query;

import androidx.lifecycle.ViewModelProvider;

import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class QueryActivity_MembersInjector implements MembersInjector<QueryActivity> {
    private final Provider<PrefsUtil> prefsUtilProvider;
    private final Provider<ViewModelProvider.Factory> factoryProvider;

    public QueryActivity_MembersInjector(Provider<PrefsUtil> prefsUtilProvider,
            Provider<ViewModelProvider.Factory> factoryProvider) {
        this.prefsUtilProvider = prefsUtilProvider;
        this.factoryProvider = factoryProvider;
    }

    public static MembersInjector<QueryActivity> create(Provider<PrefsUtil> prefsUtilProvider,
            Provider<ViewModelProvider.Factory> factoryProvider) {
        return new QueryActivity_MembersInjector(prefsUtilProvider, factoryProvider);
    }

    /**
     * Can also be called on its own to set only the factory field, which QueryActivity needs
     * before it creates its view model.
     */
    @InjectedFieldSignature("com.brinebex.gardroid.search.query.QueryActivity.factory")
    public static void injectFactory(QueryActivity activity, ViewModelProvider.Factory factory) {
        activity.factory = factory;
    }

    @InjectedFieldSignature("com.brinebex.gardroid.search.query.QueryActivity.prefsUtil")
    public static void injectPrefsUtil(QueryActivity activity, PrefsUtil prefsUtil) {
        activity.prefsUtil = prefsUtil;
    }

    /**
     * Order is prefsUtil, then factory; both must be set before QueryActivity asks for its view
     * model.
     */
    @Override
    public void injectMembers(QueryActivity activity) {
        injectPrefsUtil(activity, prefsUtilProvider.get());
        injectFactory(activity, factoryProvider.get());
    }
}
