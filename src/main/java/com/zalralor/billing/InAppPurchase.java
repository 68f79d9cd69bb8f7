/*
 * Reads the url and title extras, finds the product row for that url under the config's
 * K_IA_PURCHASE_ANDROID dictionary, and shows a buy button. When BillingService reports the
 * purchase as done, the url's action is launched with the title and the screen closes. Otherwise a
 * toast reports the failure and the screen stays open for another try.
 */
package com.zalralor.billing;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.zalralor.app_475.R;
import com.zalralor.constants.IntentExtras;
import com.zalralor.framework.AbstractActivityII;
import com.zalralor.helpers.LaunchActionHelper;
import com.zalralor.helpers.MoroToast;
import com.zalralor.models.DataRow;

/**
 * The purchase screen of a locked section: once bought, the section opens.
 */
public class InAppPurchase extends AbstractActivityII {

	@Override
	public void onCreate( Bundle savedInstanceState) {
		super.onCreate( savedInstanceState);
		final String url = getIntent().getStringExtra( IntentExtras.get( "url"));
		final String title = getIntent().getStringExtra( IntentExtras.get( "title"));
		// The section url doubles as the key of the product's child row in the purchase
		// dictionary.
		final DataRow product = confMan.getData( R.string.K_IA_PURCHASE_ANDROID).getChild( url);
		configActionBar( title);

		Button buy = new Button( this);
		buy.setText( R.string.buy);
		buy.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View v) {
				// The boolean that BillingService.purchase returns decides the branch; the product
				// id and term both come from the row found above.
				if( BillingService.purchase( product.getValue( R.string.K_PRODUCT), product.getValue( R.string.K_TERM))) {
					new LaunchActionHelper( InAppPurchase.this, url, "InAppPurchase", title).run();
					finish();
				} else {
					MoroToast.makeText( R.string.purchase_failed, Toast.LENGTH_SHORT);
				}
			}
		});
		setContentView( buy);
	}
}
