/*
 * A concrete BaseViewModel subclass that adds no members of its own.
 */
package com.talrozo.mvvmlibs.base

class EmptyViewModel : BaseViewModel()
