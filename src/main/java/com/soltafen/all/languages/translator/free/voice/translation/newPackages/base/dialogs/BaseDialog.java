/*
 * Declares an empty abstract dialog base keyed by a ViewBinding type, inheriting everything from
 * ParentDialog.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.base.dialogs;

import androidx.viewbinding.ViewBinding;

public abstract class BaseDialog<T extends ViewBinding> extends ParentDialog<T> {}
