/*
 * Defers the provider call until value is first read, then returns that same result on every later
 * read.
 */
package com.torritra.utils

/**
 * A screen's view model made on first use: [value] runs the provider once, after the screen is
 * attached, and keeps what it gave.
 */
class LazyViewModel(provider: () -> Any) {
    val value: Any by lazy(provider)
}
