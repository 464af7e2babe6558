package app.ui3;

import android.content.Context;

import app.billing.BillingClient;
import app.billing.ExtendedBillingClient;
import app.billing.PendingPurchasesParams;
import app.billing.ProductQuery;
import app.billing.ProductQueryItem;
import app.billingparams.AcknowledgeParams;
import app.billingsetup.BillingClientBuilder;
import app.callbacks.BillingCallback;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONObject;

public final class BillingClientHelper {
	public final Context context;
	public final v4.Function1 purchaseListener;
	public final AppPreferences config;
	public final BillingClient billingClient;
	public static boolean initialized;
	public final ProductQuery productParams;

	/**
	 * Builds the billing client with this helper's purchase listener and one in-app product query;
	 * a missing part throws IllegalArgumentException.
	 */
	public BillingClientHelper(Context context, v4.Function1 purchaseListener) {
		this.context = context;
		this.purchaseListener = purchaseListener;
		this.config = AppPreferences.instance;
		PurchaseListener purchaseListener2 = new PurchaseListener(this);
		BillingClientBuilder builder = new BillingClientBuilder(context);
		builder.listener = purchaseListener2;
		builder.pendingPurchases = new PendingPurchasesParams();
		// The listener and pending purchases are both set just above, so these checks pass unless
		// those assignments change.
		if ((PurchaseListener)builder.listener == null) {
			throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
		}

		if ((PendingPurchasesParams)builder.pendingPurchases == null) {
			throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
		}

		((PendingPurchasesParams) builder.pendingPurchases).getClass();
		BillingClient build;
		if ((PurchaseListener)builder.listener != null) {
			PendingPurchasesParams pendingPurchases = (PendingPurchasesParams)builder.pendingPurchases;
			PurchaseListener purchaseListener3 = (PurchaseListener)builder.listener;
			// isExtended decides between ExtendedBillingClient and BillingClient, with the same
			// params and listener.
			if (builder.isExtended()) {
				build = new ExtendedBillingClient(pendingPurchases, context, purchaseListener3);
			} else {
				build = new BillingClient(pendingPurchases, context, purchaseListener3);
			}
		} else {
			PendingPurchasesParams pendingPurchases = (PendingPurchasesParams)builder.pendingPurchases;
			if (builder.isExtended()) {
				build = new ExtendedBillingClient(pendingPurchases, context);
			} else {
				build = new BillingClient(pendingPurchases, context);
			}
		}

		this.billingClient = build;
		ProductQuery paramsBuilder = new ProductQuery();
		ArrayList query = new ArrayList();
		query.add(new ProductQueryItem());
		ImmutableList immutable = ImmutableList.copyOf(query);
		// The list holds exactly one item here, so it is never empty.
		if (immutable == null || immutable.isEmpty()) {
			throw new IllegalArgumentException("Product list cannot be empty.");
		}

		// Every item adds "inapp", so the set always has size one and the same-type check passes.
		HashSet type = new HashSet();
		int i = 0;
		int size = immutable.size();
		while (i < size) {
			Object o = immutable.get(i);
			i++;
			((ProductQueryItem) o).getClass();
			type.add("inapp");
		}

		if (type.size() > 1) {
			throw new IllegalArgumentException("All products should be of the same product type.");
		}

		paramsBuilder.productList = zzco.zzk(immutable);
		if (paramsBuilder.productList == null) {
			throw new IllegalArgumentException("Product list must be set to a non empty list.");
		}
		// The product list is carried into a new ProductQuery, which is kept as productParams.
		ProductQuery params = new ProductQuery();
		params.productList = paramsBuilder.productList;
		this.productParams = params;
	}

	/**
	 * Acknowledges only when purchaseState is not 4 and acknowledged is false. Missing fields
	 * default to state 1 and acknowledged true, so a purchase without an acknowledged field is
	 * never acknowledged.
	 */
	public final void acknowledgePurchase(Purchase purchase) {
		JSONObject paymentData = purchase.c;
		boolean paymentFailed = paymentData.optInt("purchaseState", 1) != 4;
		boolean isAcknowledged = paymentData.optBoolean("acknowledged", true);
		if (paymentFailed && !isAcknowledged) {
			// token is read first; purchaseToken is used when token is absent.
			String purchaseToken = paymentData.optString("token", paymentData.optString("purchaseToken"));
			if (purchaseToken == null) {
				throw new IllegalArgumentException("Purchase token must be set");
			}
			AcknowledgeParams params = new AcknowledgeParams();
			params.purchaseToken = purchaseToken;
			BillingCallback listener = new BillingCallback(3);
			this.billingClient.acknowledgePurchase(params, listener);
		}
	}
}
