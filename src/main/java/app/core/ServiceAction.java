package app.core;

import androidx.compose.runtime.MutableState;

import cfd.trafanet.vpn.data.api.UserService;

/** A service's action in the services list; kind 1 asks to delete it (the state takes the service, the screen confirms). */
public final class ServiceAction implements Action {
    public final UserService service;
    public final MutableState state;
    public final int kind;

    public ServiceAction(UserService service, MutableState state, int kind) {
        this.service = service;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(service);
        return Unit2.INSTANCE;
    }
}
