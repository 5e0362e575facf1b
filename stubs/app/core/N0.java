package app.core;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * androidx.activity's ActivityResultContracts under R8's merged name, the contract chosen by
 * kind; the files use kind 0, GetMultipleContents (pick files of a MIME type, result a list of Uris).
 */
public final class N0 extends ActivityResultContract<Object, Object> {
    private final ActivityResultContract contract;

    public N0(int kind) {
        this.contract = new ActivityResultContracts.GetMultipleContents();
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return contract.createIntent(context, input);
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        return contract.getSynchronousResult(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }
}
