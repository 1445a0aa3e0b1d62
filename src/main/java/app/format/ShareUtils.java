package app.format;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Opens the system share sheet with a text message.
 */
public class ShareUtils {

    /**
     * The share sheet has no use for the kind of share, so type is not sent.
     */
    public static void share(Context context, String title, String message, int type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        Intent chooser = Intent.createChooser(intent, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /**
     * Invites a friend to the app. The inviter's ID, as the "me" page shows it, goes with the
     * message; a userId of 0 (nobody signed in) sends the message alone.
     */
    public static void shareApp(Context context, String title, String message, int userId) {
        share(context, title, userId != 0 ? message + " ID：" + userId : message, 0);
    }
}
