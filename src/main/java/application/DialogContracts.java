/*
 * Combines the application injector and component holder contracts in one abstract type.
 */
package application;

import components.ComponentAccess;

import generated.ComponentAware;

public abstract class DialogContracts implements ApplicationInjector, ComponentAccess.Holder, ComponentAware {
}
