/*
 * Supplies a factory lambda that builds a new AppComponent on each call.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.base.activities

import di.AppComponent

 internal val BaseActivityDiComponent: () -> AppComponent = { AppComponent() }
