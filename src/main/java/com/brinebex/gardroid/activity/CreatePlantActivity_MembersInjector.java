/*
 * Injects CreatePlantActivity's localService and apiService fields from two providers;
 * injectMembers asks each provider for a value on every call and assigns it through the static
 * helpers.
 */
package com.brinebex.gardroid.activity;

import com.brinebex.gardroid.model.service.APIService;
import com.brinebex.gardroid.model.service.LocalService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreatePlantActivity_MembersInjector
		implements MembersInjector<CreatePlantActivity> {

	private final Provider<LocalService> localServiceProvider;
	private final Provider<APIService> apiServiceProvider;

	/**
	 * Providers are stored, not resolved, so no service is requested until injectMembers runs.
	 */
	public CreatePlantActivity_MembersInjector(Provider<LocalService> localServiceProvider,
			Provider<APIService> apiServiceProvider) {
		this.localServiceProvider = localServiceProvider;
		this.apiServiceProvider = apiServiceProvider;
	}

	public static MembersInjector<CreatePlantActivity> create(
			Provider<LocalService> localServiceProvider, Provider<APIService> apiServiceProvider) {
		return new CreatePlantActivity_MembersInjector(localServiceProvider, apiServiceProvider);
	}

	@Override
	public void injectMembers(CreatePlantActivity instance) {
		injectLocalService(instance, localServiceProvider.get());
		injectApiService(instance, apiServiceProvider.get());
	}

	/**
	 * The activity fields are package-private and not final, so these helpers in the same package
	 * can assign them directly, and each can also be called on its own.
	 */
	public static void injectLocalService(CreatePlantActivity instance, LocalService localService) {
		instance.localService = localService;
	}

	public static void injectApiService(CreatePlantActivity instance, APIService apiService) {
		instance.apiService = apiService;
	}
}
