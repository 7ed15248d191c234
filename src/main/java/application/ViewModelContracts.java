/*
 * Collects the injector, listener, callback and builder interfaces of the schedule, widget, booth,
 * event, list, contest, callback, UI, second schedule, card, settings and tab packages into one
 * abstract type with no body of its own. Because the class is abstract it need not implement any
 * of their methods; a concrete subclass supplies them. An object of this type passes a cast to any
 * interface named in the clause and fails one for any interface left out, so each new contract of
 * this kind must be appended there. It also carries ViewModelFactoryProvider.Owner and
 * ComponentAware.
 */
package application;

import app.schedule.SelectListener;
import schedule.ScheduleContract1;
import schedule.ScheduleContract2;
import schedule.ScheduleContract3;
import app.schedule.UpdateListener;
import app.schedule.DismissListener;
import schedule.ScheduleContract4;
import schedule.ScheduleContract5;
import schedule.ScheduleContract6;
import schedule.ScheduleContract7;
import schedule.ScheduleContract8;
import schedule.ScheduleContract9;
import schedule.ScheduleContract10;
import schedule.ScheduleContract11;
import schedule.ScheduleContract12;
import schedule.ScheduleContract13;
import schedule.ScheduleContract14;
import schedule.ScheduleContract15;
import schedule.ScheduleContract16;

import widgets.WidgetContract;

import app.dorterex.BoothProfileInjector;
import app.dorterex.BoothInjector;
import app.dorterex.BoothListInjector;
import app.dorterex.BoothDetailInjector;

import event.EventContract1;
import event.EventContract2;
import event.EventContract3;
import event.EventContract4;
import event.EventContract5;
import app.event.OnItemSelectedListener;
import app.event.OnCallbackListener;
import app.event.OnItemActionListener;
import app.event.OnSelectionResultListener;
import app.event.CallbackRegistrar;
import app.event.ComponentBuilderFive;
import app.event.FragmentInjectorComponent;
import app.event.FragmentComponentBuilder;
import app.event.ResultCallbackOne;
import app.event.ResultCallbackTwo;
import app.event.ResultCallbackThree;
import app.event.ComponentBuilderSix;

import lists.ListContract1;
import lists.ListContract2;

import contest.ContestContract1;
import contest.ContestContract2;
import contest.ContestContract3;
import contest.ContestContract4;
import contest.ContestContract5;

import callbacks.CallbackContract;

import app.ui.ViewCallbackTarget;
import ui.UiContract1;
import ui.UiContract2;
import app.ui.ResultListener;
import ui.UiContract3;
import ui.UiContract4;
import app.ui.ItemListener;
import app.ui.ChangeHandler;
import ui.UiContract5;
import ui.UiContract6;
import ui.UiContract7;
import ui.UiContract8;
import app.ui.ComponentInjector;
import app.ui.ComponentRegistrar;

import scheduletwo.ScheduleTwoContract1;
import scheduletwo.ScheduleTwoContract2;

import cards.CardContract;

import settings.SettingsContract1;
import settings.SettingsContract2;
import settings.SettingsContract3;
import settings.SettingsContract4;
import settings.SettingsContract5;
import settings.SettingsContract6;
import settings.SettingsContract7;
import settings.SettingsContract8;
import settings.SettingsContract9;
import settings.SettingsContract10;
import settings.SettingsContract11;
import settings.SettingsContract12;
import settings.SettingsContract13;
import settings.SettingsContract14;
import app.settings.AdapterListenerProvider;
import app.settings.UpdateListenerProvider;
import app.settings.SelectionListenerProvider;
import app.settings.CallbackProvider;

import tabs.TabContract1;
import tabs.TabContract2;
import tabs.TabContract3;

import viewmodel.ViewModelFactoryProvider;

import generated.ComponentAware;

/**
 * The order of names in this clause has no effect; it is only a set. Java rejects an interface
 * named twice, so check the list before adding one. Abstract methods with the same signature in
 * two listed interfaces are met by one implementation in the subclass, while two default methods
 * with the same signature force this class or a subclass to override it. Dropping an interface
 * here turns casts to it into ClassCastException at run time rather than a compile error, because
 * such casts are made on plain Object values, as BaseBindingActivity.onCreate does with
 * generatedComponent().
 */
public abstract class ViewModelContracts implements SelectListener, ScheduleContract4, ScheduleContract12, DismissListener, ScheduleContract5, ScheduleContract9, ScheduleContract1, ScheduleContract15, ScheduleContract2, UpdateListener, ScheduleContract7, ScheduleContract10, ScheduleContract11, ScheduleContract13, ScheduleContract16, ScheduleContract3, ScheduleContract6, ScheduleContract8, ScheduleContract14, WidgetContract, BoothInjector, BoothListInjector, BoothDetailInjector, BoothProfileInjector, EventContract3, EventContract4, EventContract1, EventContract5, ResultCallbackOne, EventContract2, OnItemActionListener, FragmentInjectorComponent, FragmentComponentBuilder, OnItemSelectedListener, ResultCallbackTwo, OnSelectionResultListener, CallbackRegistrar, ComponentBuilderSix, OnCallbackListener, ComponentBuilderFive, ResultCallbackThree, ListContract2, ListContract1, ContestContract3, ContestContract4, ContestContract5, ContestContract2, ContestContract1, CallbackContract, UiContract6, UiContract3, UiContract5, ViewCallbackTarget, UiContract1, ResultListener, UiContract4, UiContract7, UiContract8, UiContract2, ItemListener, ChangeHandler, ComponentInjector, ComponentRegistrar, ScheduleTwoContract1, ScheduleTwoContract2, CardContract, SettingsContract11, SettingsContract1, SettingsContract12, SettingsContract3, SettingsContract4, SettingsContract7, SettingsContract14, SettingsContract13, SettingsContract8, SettingsContract9, SettingsContract6, SettingsContract10, AdapterListenerProvider, UpdateListenerProvider, SelectionListenerProvider, CallbackProvider, SettingsContract2, SettingsContract5, TabContract1, TabContract2, TabContract3, ViewModelFactoryProvider.Owner, ComponentAware {
}
