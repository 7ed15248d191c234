/*
 * Combines context provider, component manager factory and component-aware contracts in one
 * abstract type.
 */
package application;

import components.ComponentManager;

import context.ContextProvider;

import generated.ComponentAware;

public abstract class ScreenContracts implements ContextProvider, ComponentManager.Factory, ComponentAware {
}
