package com.lanteza;

import com.google.inject.Singleton;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

@Singleton
public class AccountEventRelay {


    public void startListening() {

        Bus bus = ServiceLocator.getInstance(Bus.class);


        bus.register(this);

        // the session starts here: its inactivity timer runs from now on
        NavigationController timer = ServiceLocator.getInstance(NavigationController.class);
        timer.loadConfig();
        timer.postCallback(new SessionResetTask());
        // on the bus for the keep-alive replies; the first keep-alive is the lock task's
        ServiceLocator.getInstance(ApiService.class).onSuccess(timer);


        ApiEndpoints service = ServiceLocator.getInstance(ApiEndpoints.class);
        service.getNavigationMenu();

    }

    @Subscribe
    public void onAccountsLoaded(final DmaSharedErrorsSpec spec){

        ArrayList<PageNode> accounts = new ArrayList<>();

        if(spec.isSuccessful() && spec.getData() != null){

            accounts = (ArrayList) spec.getData();
        }

        Bus bus = ServiceLocator.getInstance(Bus.class);

        bus.post(accounts);

        bus = ServiceLocator.getInstance(Bus.class);

        bus.unregister(this);
    }

}
