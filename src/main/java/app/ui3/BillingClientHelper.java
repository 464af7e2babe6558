package app.ui3;

import android.content.Context;

import app.callbacks.BillingCallback;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.HashSet;

public final class BillingClientHelper {
	/** The one-time product that removes the ads (its id in the compiled app is not readable). */
	public static final String REMOVE_ADS_PRODUCT_ID = "remove_ads";

	public final Context context;
	public final kotlin.jvm.functions.Function1<Object, Object> purchaseListener;
	public final AppPreferences config;
	public final BillingClient billingClient;
	public static boolean initialized;
	/** True while the billing client is connected (ConnectionCallback sets and clears it). */
	public static boolean isConnected;
	public final QueryProductDetailsParams productParams;

	/**
	 * A helper for a screen that shows no purchase result (the onboarding screen connects only to
	 * read the price): purchase updates are still saved, and the result goes nowhere else.
	 */
	public BillingClientHelper(Context context) {
		this(context, state -> kotlin.Unit.INSTANCE);
	}

	/**
	 * Builds the billing client with this helper's purchase listener and one in-app product query;
	 * a missing part throws IllegalArgumentException.
	 */
	public BillingClientHelper(Context context, kotlin.jvm.functions.Function1<Object, Object> purchaseListener) {
		this.context = context;
		this.purchaseListener = purchaseListener;
		this.config = AppPreferences.instance;
		PurchaseListener purchaseListener2 = new PurchaseListener(this);
		// Purchase updates go to PurchaseListener.handlePurchaseResult; pending one-time purchases
		// are supported, as the billing library requires.
		PendingPurchasesParams pendingPurchases = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
		BillingClient build = BillingClient.newBuilder(context)
				.setListener(new BillingCallback(0, purchaseListener2))
				.enablePendingPurchases(pendingPurchases)
				.build();

		this.billingClient = build;
		ArrayList query = new ArrayList();
		query.add(QueryProductDetailsParams.Product.newBuilder()
				.setProductId(REMOVE_ADS_PRODUCT_ID)
				.setProductType(BillingClient.ProductType.INAPP)
				.build());
		// The list holds exactly one item here, so it is never empty.
		if (query.isEmpty()) {
			throw new IllegalArgumentException("Product list cannot be empty.");
		}

		// Every item adds "inapp", so the set always has size one and the same-type check passes.
		HashSet type = new HashSet();
		int i = 0;
		int size = query.size();
		while (i < size) {
			Object o = query.get(i);
			i++;
			o.getClass();
			type.add("inapp");
		}

		if (type.size() > 1) {
			throw new IllegalArgumentException("All products should be of the same product type.");
		}

		// The product list is carried into the query params, which are kept as productParams.
		QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(query).build();
		this.productParams = params;
	}

	/** AppPreferences, under the name PurchaseListener reads it by. */
	public final AppPreferences getAppPreferences() {
		return config;
	}

	/**
	 * Acknowledges only when the purchase is not pending and not yet acknowledged. A purchase
	 * without an acknowledged field counts as acknowledged, so it is never acknowledged here.
	 */
	public final void acknowledgePurchase(Purchase purchase) {
		boolean paymentFailed = purchase.getPurchaseState() != Purchase.PurchaseState.PENDING;
		boolean isAcknowledged = purchase.isAcknowledged();
		if (paymentFailed && !isAcknowledged) {
			// token is read first; purchaseToken is used when token is absent.
			String purchaseToken = purchase.getPurchaseToken();
			if (purchaseToken == null) {
				throw new IllegalArgumentException("Purchase token must be set");
			}
			AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
			BillingCallback listener = new BillingCallback(3);
			this.billingClient.acknowledgePurchase(params, listener);
		}
	}
}
