/*
 * Static helpers that each build an explicit Intent for one screen, attach extras under fixed
 * string keys, and start it from the given context. The receiving screens must read the same keys,
 * so a renamed key breaks that screen silently. Only startDashboardWithUser changes the task
 * stack. openImageViewer is the only implicit intent, and it is sent only when the application
 * reports itself ready.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import com.garvolin.ppiwallet.activity_dashboard.DashboardActivity;
import com.garvolin.ppiwallet.activity_home.HomeActivity;
import com.garvolin.ppiwallet.activity_profile.ProfileActivity;
import com.garvolin.ppiwallet.activity_razorpay_status.RazorpayStatusActivity;
import com.garvolin.ppiwallet.activity_set_wallet_pin.SetWalletPinActivity;
import com.garvolin.ppiwallet.activity_transaction.TransactionActivity;
import com.garvolin.ppiwallet.activity_transaction_summary.TransactionSummaryActivity;
import com.garvolin.ppiwallet.activity_webview.WebViewActivity;
import com.garvolin.ppiwallet.application_class.BaseApplication;
import com.garvolin.ppiwallet.network.models.response.CreateRazorpayOrderError;
import com.garvolin.ppiwallet.network.models.response.PayResponse;
import com.garvolin.ppiwallet.network.models.response.PaymentDataResponse;
import com.garvolin.ppiwallet.network.models.response.User;

import app.session.SessionActivity;

public final class IntentNavigator {

  public static final IntentNavigator INSTANCE = new IntentNavigator();

  /**
   * Only context is null-checked; user, paymentData and paymentError are passed through as given,
   * so the status screen must cope with any of them being null.
   */
  public static void startRazorpayStatus(Context context, User user, boolean paymentStatus, PaymentDataResponse paymentData, CreateRazorpayOrderError paymentError) {
    Intrinsics.checkNotNullParameter(context, "context");
    context.startActivity(
        new Intent(context, RazorpayStatusActivity.class)
          .putExtra("user", user)
          .putExtra("payment_status", paymentStatus)
          .putExtra("payment_data", paymentData)
          .putExtra("payment_error", paymentError)
      );
  }



  public static void startDashboardWithUser(Context context, User user) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(user, "user");
    Intent intent = new Intent(context, DashboardActivity.class)
          .putExtra("user", user);
    // This fails fast if the builder returned null; the string is only the failure message.
    Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, Dashboar\u2026xtra(Constants.USER,user)");
    // NEW_TASK with CLEAR_TASK makes the dashboard the only activity in its task, so Back cannot
    // return to earlier screens. NEW_TASK also lets a non-activity context start it.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    context
      .startActivity(intent);
  }

  public static void startDashboard(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    context.startActivity(new Intent(context, DashboardActivity.class));
  }

  /**
   * Unlike startDashboard, this sets shouldUpdateUi to true and does not touch the back stack.
   */
  public static void startDashboardWithUiUpdate(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    context.startActivity(new Intent(context, DashboardActivity.class)
        .putExtra("shouldUpdateUi", true)
    );
  }

  public static void startProfile(Context activity, User user, boolean isFromDashboard, String action) {
    // Only action is checked; a null activity fails at startActivity instead.
    Intrinsics.checkNotNullParameter(action, "action");
    activity
      .startActivity(
        new Intent(activity, ProfileActivity.class)
          .putExtra("user", user)
          .putExtra("isFromDashboard", isFromDashboard)
          .putExtra("action", action)
      );
  }

  /**
   * This requires a TransactionActivity rather than any Context, so it can only be called from
   * that screen.
   */
  public static void startTransactionSummary(
    TransactionActivity context,
    PayResponse payResponseParams,
    String txnId,
    String payeeInitials,
    String payeeName,
    String payeeAmount,
    String payeeVa

  ) {
    Intrinsics.checkNotNullParameter(context, "context");
    // The failure message names the parameter nameInitials, not payeeInitials.
    Intrinsics.checkNotNullParameter(payeeInitials, "nameInitials");
    Intrinsics.checkNotNullParameter(payeeName, "payeeName");
    Intrinsics.checkNotNullParameter(payeeAmount, "payeeAmount");
    Intrinsics.checkNotNullParameter(payeeVa, "payeeVa");
    Intent intent = new Intent(context, TransactionSummaryActivity.class);
    // payResponseParams and txnId are not checked, unlike the four payee strings, so they may
    // arrive as null extras.
    intent.putExtra("pay_resp_params", payResponseParams);
    intent.putExtra("txn_id", txnId);
    intent.putExtra("payee_initials", payeeInitials);
    intent.putExtra("payee_name", payeeName);
    intent.putExtra("payee_va", payeeVa);
    intent.putExtra("payee_amount", payeeAmount);
    context.startActivity(intent);
  }

  public static void startSetWalletPin(
      Context activity,
      User user,
      String action,
      String joiningCode,
      String dob,
      boolean isFromDashboard
  ) {
    // Only user is checked; action, joiningCode and dob may be null and are stored as null extras.
    Intrinsics.checkNotNullParameter(user, "user");
    activity
      .startActivity(
        new Intent(activity, SetWalletPinActivity.class)
          .putExtra("user", user)
          .putExtra("action", action)
          .putExtra("joining_code", joiningCode)
          .putExtra("dob", dob)
          .putExtra("isFromDashboard", isFromDashboard)
      );
  }

  public static void openWebView(SessionActivity activity, String link) {
    activity
      .startActivity(new Intent(activity, WebViewActivity.class).putExtra("link", link));
  }

  public static void openImageViewer(SessionActivity activity, Uri imagesUri) {
    // This throws if the application instance has not been set yet.
    BaseApplication application = BaseApplication.instance;
    Intrinsics.checkNotNull(application);
    // When the application is not ready, the call returns without opening anything and without
    // telling the caller.
    if (application.isReady()) {
      // This implicit intent lets any installed viewer that handles the image MIME type open the
      // URI; if none exists, startActivity throws ActivityNotFoundException.
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_VIEW);
      intent.setDataAndType(imagesUri, "image/*");
      activity.startActivity(intent);
    }
  }

  public static void startHome(Context activity) {
    activity.startActivity(new Intent(activity, HomeActivity.class));
  }


}
