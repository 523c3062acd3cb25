/*
 * Declares a Dagger map key for methods: its ViewModel class value keys a multibound map like the
 * one GardroidViewModelFactory takes.
 */
package com.brinebex.gardroid.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.MapKey;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MapKey
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({
        ElementType.METHOD
})
@interface ViewModelKey {
    Class<? extends ViewModel> value();
}
