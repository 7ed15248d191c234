package databinding

/** The main screen's binding under the name the tab dispatcher uses. */
typealias MainActivityBinding = bindings.ActivityMainBinding
