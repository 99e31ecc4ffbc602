package com.soltafen.all.languages.translator.free.voice.translation.newPackages.base.dialogs;

import binding.DialogBinding;

/**
 * This adds nothing to ParentDialog. It only fixes T to a DialogBinding subtype for subclasses.
 */
public abstract class BaseDialog<T extends DialogBinding> extends ParentDialog<T> {}
