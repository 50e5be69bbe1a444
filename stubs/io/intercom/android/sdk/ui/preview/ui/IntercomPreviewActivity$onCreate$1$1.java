// Stands for the messenger SDK's preview activity callbacks: back closes it, delete drops a file (closing
// when none is left), send returns the files' uris as the result.
package io.intercom.android.sdk.ui.preview.ui;

import android.app.Activity;
import android.content.Intent;

import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class IntercomPreviewActivity$onCreate$1$1 {
    public static Object onBackClick(IntercomPreviewActivity activity) {
        activity.finish();
        return Unit.INSTANCE;
    }

    public static Object onDeleteClick(IntercomPreviewActivity activity, IntercomPreviewFile file) {
        PreviewViewModel viewModel = activity.getViewModel();
        viewModel.delete(file);
        if (viewModel.getState().getFiles().isEmpty()) activity.finish();
        return Unit.INSTANCE;
    }

    public static Object onSendClick(IntercomPreviewActivity activity, List files) {
        ArrayList<String> uris = new ArrayList<>();
        for (Object file : files) uris.add(((IntercomPreviewFile) file).getUri().toString());
        activity.setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra(IntercomPreviewActivity.FILES, uris));
        activity.finish();
        return Unit.INSTANCE;
    }
}
