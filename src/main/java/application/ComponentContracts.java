package application;

import agenda.AgendaContract;

import base.BaseActivityHooks;
import base.BaseActivityListener;

import click.ClickContract;

import components.ActivityComponent;

import connecthub.ConnectHubContract;

import weldetec.WeldeTecInjector;

import features.FeatureContract;

import feed.FeedContract1;
import feed.FeedContract2;

import flows.FlowContract;

import generated.ComponentAware;

import modules.ModuleContract;

import navigate.NavigateContract;

import pages.PageContract;

import panels.PanelContract1;
import panels.PanelContract2;
import panels.PanelContract3;

import profile.ProfileContract;
import app.ui.profile.ProfileSectionsInjector;

import response.ResponseContract;

import scantoconnect.ScanToConnectContract;

import screens.ScreenContract1;
import screens.ScreenContract2;

import sections.SectionContract;

import survey.ui.GeneralSurveyInjector;
import survey.ui.SurveyQuestionInjector;

import viewmodel.ViewModelFactoryProvider;

import views.ViewContract;

/**
 * Gathers the activity-level injector and hook interfaces into one abstract type.
 * BaseBindingActivity casts its component to WeldeTecInjector, which is listed here. An
 * object of this type passes such a cast only for interfaces in this list, so a new activity
 * injector must be added here.
 */
public abstract class ComponentContracts
    implements BaseActivityHooks,
        BaseActivityListener,
        ResponseContract,
        ScreenContract1,
        ScreenContract2,
        PageContract,
        WeldeTecInjector,
        FeedContract2,
        FeedContract1,
        FlowContract,
        ViewContract,
        PanelContract1,
        PanelContract2,
        PanelContract3,
        NavigateContract,
        ClickContract,
        ProfileContract,
        ProfileSectionsInjector,
        ConnectHubContract,
        SectionContract,
        ModuleContract,
        AgendaContract,
        ScanToConnectContract,
        GeneralSurveyInjector,
        SurveyQuestionInjector,
        FeatureContract,
        ViewModelFactoryProvider.ActivityOwner,
        ActivityComponent.Holder,
        ComponentAware {
}
