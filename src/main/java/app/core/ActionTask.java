/*
 * Packs several small UI and background actions into one Action, with the kind code choosing the
 * branch that invoke runs. Each constructor fills the same four untyped slots (owner, state,
 * callback and context) with the objects its branch later casts back. A slot's meaning therefore
 * depends on kind, and a kind paired with the wrong objects fails at the cast. Most branches
 * update Compose state and then launch a coroutine task on a scope; the fallback branch moves
 * WorkManager work to the foreground.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;
import androidx.work.ForegroundInfo;
import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;

import cfd.trafanet.vpn.App;
import cfd.trafanet.vpn.data.api.UserService;

import java.util.UUID;

public final class ActionTask implements Action {
    public final Object owner;
    public final Object state;
    public final Object callback;
    public final Object context;
    /**
     * Selects the branch in invoke; any value without its own case, that is anything outside 0 to
     * 6, runs the foreground branch.
     */
    public final int kind;

    public ActionTask(App context, Scope2 owner, Action callback, IntHolder state) {
        this.kind = 6;
        this.state = state;
        this.owner = owner;
        this.callback = callback;
        this.context = context;
    }

    public ActionTask(UserService owner, SuspendFunction2 callback, String context, MutableState state) {
        this.kind = 4;
        this.owner = owner;
        this.callback = callback;
        this.context = context;
        this.state = state;
    }

    /**
     * Generic form for kinds chosen by the caller: the slots are filled in order as owner, state,
     * callback, context.
     */
    public ActionTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.owner = first;
        this.state = second;
        this.callback = third;
        this.context = fourth;
    }

    /**
     * Takes a caller-given kind; the scope goes to owner and the second MutableState to callback.
     */
    public ActionTask(CoroutineScope2 owner, MutableState state, App context, MutableState callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
        this.context = context;
        this.callback = callback;
    }

    public ActionTask(MutableState state, MutableState callback, MutableState owner, MutableState context) {
        this.kind = 5;
        this.state = state;
        this.callback = callback;
        this.owner = owner;
        this.context = context;
    }

    public ActionTask(ServiceController owner, CoroutineScope2 callback, MutableState state, App context) {
        this.kind = 1;
        this.owner = owner;
        this.callback = callback;
        this.state = state;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Sets the flag in state to true before AppFlagTask is launched on the owner
                // scope, so the flag is already set when the launch is made.
                Boolean bool = Boolean.TRUE;
                MutableState mutableState = (MutableState) this.state;
                mutableState.setValue(bool);
                AppFlagTask flagTask = new AppFlagTask((App) this.context, (MutableState) this.callback, mutableState, null);
                CoroutineBuilders.launch((Scope2) this.owner, null, null, flagTask, 3);
                return Unit2.INSTANCE;
            case 1:
                MutableState mutableState2 = (MutableState) this.state;
                ServiceStatus serviceStatus = ServiceStatus.IDLE;
                // Stops the controller only when the status is not IDLE; the reset task is
                // launched in both cases.
                if (mutableState2.getValue() != serviceStatus) {
                    ((ServiceController) this.owner).stop();
                }
                ServiceResetTask resetTask = new ServiceResetTask((App) this.context, null);
                CoroutineBuilders.launch((CoroutineScope2) this.callback, null, null, resetTask, 3);
                return Unit2.INSTANCE;
            case 2:
                MutableState mutableState3 = (MutableState) this.state;
                // Clears the flag first, then launches a task that gets the Context and the
                // follow-up Action from the callback and context slots.
                mutableState3.setValue(Boolean.FALSE);
                ContextCallbackTask callbackTask = new ContextCallbackTask((Context) this.callback, (Action) this.context, null);
                CoroutineBuilders.launch((Scope2) this.owner, null, null, callbackTask, 3);
                return Unit2.INSTANCE;
            case 3:
                MutableState mutableState4 = (MutableState) this.state;
                // Launches the confirm task only when the flag is true; the callback flag is
                // cleared either way.
                if (((Boolean) mutableState4.getValue()).booleanValue()) {
                    AppConfirmTask confirmTask = new AppConfirmTask((App) this.context, null);
                    CoroutineBuilders.launch((CoroutineScope2) this.owner, null, null, confirmTask, 3);
                }
                ((MutableState) this.callback).setValue(Boolean.FALSE);
                return Unit2.INSTANCE;
            case 4:
                UserService userService = (UserService) this.owner;
                String kindOrCategory = userService.getKindOrCategory();
                String str2 = null;
                // Falls back to the context string when the service's own value is blank, and
                // treats a null context as empty.
                if (StringUtil.isBlank(kindOrCategory)) {
                    String str3 = (String) this.context;
                    kindOrCategory = str3 == null ? "" : str3;
                }
                // Only a non-blank value is submitted. For example, a blank category with context
                // "x" submits "x" with the service id, while both blank leaves state untouched and
                // submits nothing.
                if (!StringUtil.isBlank(kindOrCategory)) {
                    str2 = kindOrCategory;
                }
                if (str2 != null) {
                    ((MutableState) this.state).setValue(Boolean.FALSE);
                    Integer userServiceId = userService.getUserServiceId();
                    ((SuspendFunction2) this.callback).submit(str2, userServiceId);
                }
                return Unit2.INSTANCE;
            // Resets four pieces of form state: state to "form", callback to an empty string,
            // owner to null and context to 0.
            case 5:
                ((MutableState) this.state).setValue("form");
                ((MutableState) this.callback).setValue("");
                ((MutableState) this.owner).setValue(null);
                ((MutableState) this.context).setValue(0);
                return Unit2.INSTANCE;
            case 6:
                MutableIntHolder holder = (MutableIntHolder) (IntHolder) this.state;
                // Zeroes the holder before launching the init task; the callback action is invoked
                // directly after the launch call returns.
                holder.setInt(0);
                AppInitTask initTask = new AppInitTask((App) this.context, null);
                CoroutineBuilders.launch((Scope2) this.owner, null, null, initTask, 3);
                ((Action) this.callback).invoke();
                return Unit2.INSTANCE;
            default:
                TaskConfig config = (TaskConfig) this.owner;
                UUID uuid = (UUID) this.state;
                ForegroundInfo info = (ForegroundInfo) this.callback;
                Context context = (Context) this.context;
                String uuid2 = uuid.toString();
                WorkSpec spec = config.specStore.getWorkSpec(uuid2);
                // Foreground promotion is refused with an exception when the work spec is unknown
                // or already finished.
                if (spec == null || spec.state.isFinished()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                // The processor moves a still-pending worker to the foreground under its lock.
                config.processor.startForeground(uuid2, info);
                WorkGenerationalId specId = ToggleSwitchKt.toTextStyle(spec);
                String str4 = ForegroundIntents.tag;
                // Tells SystemForegroundService to post the notification, passing the notification
                // id, service type, notification, work spec id and generation as extras.
                Intent intent = new Intent(context, SystemForegroundService.class);
                intent.setAction("ACTION_NOTIFY");
                intent.putExtra("KEY_NOTIFICATION_ID", info.getNotificationId());
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", info.getForegroundServiceType());
                intent.putExtra("KEY_NOTIFICATION", info.getNotification());
                String str5 = specId.getWorkSpecId();
                intent.putExtra("KEY_WORKSPEC_ID", str5);
                intent.putExtra("KEY_GENERATION", specId.getGeneration());
                context.startService(intent);
                // This branch returns null, where every other branch returns Unit2.INSTANCE.
                return null;
        }
    }
}
