/*
 * Sends an Operation to the right screen according to its template code. route first resets the
 * shared product state, then dispatches to the Rosedeal, one-page, external-link or universe flow.
 * Each flow loads products through CatalogService callbacks, starts an activity and finishes the
 * current one. fetchOperation loads operation details through the RxJava OperationService, stores
 * them with OperationPreferences, and opens OperationActivity only when a universe is given. A
 * wait dialog covers the network work and is hidden in showOperation or before external links
 * open.
 */
package com.garrinia.business.operations;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dornero.vpcore.route.Router;
import com.garrinia.business.operations.travel.WebViewLink;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.datasource.ProductFamilyRepository;
import com.garrinia.datasource.ProductIdTracker;
import com.garrinia.dialogs.AlertDialogs;
import com.garrinia.features.base.BaseActivity;
import com.garrinia.features.catalog.ProductCatalogActivity;
import com.garrinia.features.operation.KoorooMinisiteActivity;
import com.garrinia.features.operation.prehome.OperationActivity;
import com.garrinia.features.operation.webview.OperationWebViewActivityLink;
import com.garrinia.features.operation.webview.OperationWebViewActivityParameter;
import com.garrinia.features.product.OperationMappers;
import com.garrinia.features.product.detail.ProductDetailActivity;
import com.garrinia.features.product.detail.ProductDetailFactory;
import com.garrinia.features.product.detail.ProductDetailLink;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.locale.LocaleManager;
import com.garrinia.manager.UserSettings;
import com.garrinia.model.ArianeInfo;
import com.garrinia.utils.UrlLauncher;
import com.garrinia.ws.SecureUrlProvider;
import com.garrinia.ws.callbacks.catalog.GetOnePageProductsCallbacks;
import com.garrinia.ws.callbacks.catalog.GetProductsByUniverseCallbacks;
import com.garrinia.ws.callbacks.catalog.GetRzdlProductsCallbacks;
import com.garrinia.ws.callbacks.operation.GetUniversesCallbacks;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.model.ProductFamilyOnePage;
import com.garrinia.ws.model.ProductFamilyRosedeal;
import com.garrinia.ws.model.Universe;
import com.garrinia.ws.model.catalog.filters.CatalogFilter;
import com.garrinia.ws.result.operation.GetOperationResult;
import com.garrinia.ws.service.CatalogService;
import com.garrinia.ws.service.OperationService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

public class OperationRouter {
	public final BaseActivity activity;
	/**
	 * When true, openOperationActivity checks remaining stock and may go straight to the catalog;
	 * when false, it opens OperationActivity directly.
	 */
	public final boolean stockFlow;
    public final SecureUrlProvider urlProvider;
    /**
     * Receives fetched operation info and clears the call-to-action display for multi-product
     * Rosedeal sales.
     */
    public final OperationPreferences dispatcher;
    public final OperationService operationService;
    public final LocaleManager locale;
    public final Router router;

    public OperationRouter(BaseActivity activity,
                           OperationPreferences dispatcher,
                           boolean stockFlow,
                           SecureUrlProvider urlProvider,
                           OperationService operationService,
                           LocaleManager locale,
                           Router router) {
		this.activity = activity;
		this.stockFlow = stockFlow;
        this.urlProvider = urlProvider;
        this.dispatcher = dispatcher;
        this.operationService = operationService;
        this.locale = locale;
        this.router = router;
    }

    /**
     * Loads the operation's universes. onHandleOperation runs fetchOperation with the universe,
     * which ends in OperationActivity. onHandleUniqueUniverse loads that universe's products, and
     * the product list then decides the screen.
     */
    public final void openUniverseOperation(final Operation operation) {
		GetUniversesCallbacks callbacks = new GetUniversesCallbacks(activity, operation) {
			@Override
			public boolean dismissWaitDialog() {
				return false;
			}

			@Override
			public void onHandleOperation(Context context, Operation operation, final Universe universe) {
				fetchOperation(operation, universe);
			}

            @Override
            public void onHandleUniqueUniverse(Context context, final Operation operation, final Universe universe) {
                GetProductsByUniverseCallbacks callbacks = new GetProductsByUniverseCallbacks(activity, activity, operation.operationDetail, universe.universeId, false, true) {
                    @Override
                    public boolean sortProducts() {
                        // Sorting is requested for every template except 2, whose products go
                        // straight to the one-day product screen.
                        return operation.operationDetail.template != 2;
                    }

                    @Override
                    public void onProductsRetrieved(List<ProductFamily> products, List<? extends CatalogFilter> filters) {
                        // Template 2 wins whatever the count. Otherwise more than one product
                        // opens the catalog and exactly one opens its detail. An empty list starts
                        // nothing and leaves this activity open.
                        if (operation.operationDetail.template == 2) {
                            onHandleOpenOneDayOperation(operation, products);
                        } else if (products.size() > 1) {
                            openCatalog(operation, universe);
                        } else if (products.size() == 1) {
                            openProductDetail(operation, products.get(0), new ArianeInfo(universe, null));
                        }
                    }

                    public final void onHandleOpenOneDayOperation(Operation operation, List<ProductFamily> products) {
                        Intent productDetailActivityIntent = ProductDetailActivity.createIntent(activity, OperationMappers.toOperationModel(operation), products);
                        activity.startActivity(productDetailActivityIntent);
                        activity.finish();
                    }

                    public final void openCatalog(Operation operation, Universe universe) {
                        Intent catalogIntent = ProductCatalogActivity.createIntent(activity, operation, new ArianeInfo(universe, null));
                        activity.startActivity(catalogIntent);
                        activity.finish();
                    }
                };
                // The null universe means fetchOperation only stores the operation info and hides
                // the dialog, without opening OperationActivity. The product request runs
                // alongside it.
                fetchOperation(operation, null);
                if (operation.operationDetail.template == 10) {
                    CatalogService.getProductsBySpecialEventUniverse(universe.universeId, activity, callbacks);
                } else {
                    CatalogService.getProductsByUniverse(universe.universeId, activity, callbacks);

                }
            }
		};

        CatalogService.getUniverses(operation.id, activity, callbacks);
	}

    /**
     * Requests details on the io scheduler and handles them on the main thread. The first argument
     * is 8 on large screens and 3 otherwise. The Disposable is handed to the activity through
     * addDisposable. Success and error both reach showOperation, so the dialog is hidden either
     * way.
     */
    public final void fetchOperation(final Operation operation, final Universe universe) {
        int mode = ResourceUtils.isLargeScreen(activity) ? 8 : 3;
        int currentCode = locale.getCurrentCode();
        WaitDialog.showDelayed(activity);
        Disposable subscriber = operationService.getOperation(mode, operation.id, currentCode, operation.operationDetail.preopeningParamsCypher)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> onOperationResult(operation, universe, result),
                        error -> onOperationError(operation, universe, error)
                );

        activity.addDisposable(subscriber);
    }

    /**
     * Copies the description and brands onto the caller's Operation object, so screens built from
     * it afterwards see them. The full info is persisted before showing.
     */
    private void onOperationResult(Operation operation, Universe universe, GetOperationResult result) throws Exception {
        operation.description = result.getOperationInfo().getDescription();
        operation.brands = result.getOperationInfo().getBrands();
        dispatcher.saveOperationInfo(result.getOperationInfo());
        showOperation(operation, universe);
    }

    private void onOperationError(Operation operation, Universe universe, Throwable throwable ) throws Exception {
        // A failed fetch marks the current operation as not eligible but still proceeds, so the
        // error does not block navigation.
        UserSettings.setCurrentOperationEligible(false);
        showOperation(operation, universe);
    }

    public final void showOperation(Operation operation, Universe universe) {
        WaitDialog.hide();
        // A null universe means the caller wanted only the operation info loaded, so nothing
        // opens.
        if (universe != null) {
            openOperationActivity(operation, universe);
        }
    }

    /**
     * Clears the shared filters, product families and tracked ids first, so the next screen starts
     * without the previous sale's data. Template 4 goes to Rosedeal and templates 3, 7, 8 and 9 go
     * one-page. Template 6 opens its external page directly and 11 opens it after a confirmation
     * dialog. Any other code, including 2 and 10, takes the universe flow.
     */
    public void route(Operation operation) {
		ProductFamilyRepository.getInstance().setFilters(null);
		ProductFamilyRepository.getInstance().setProductFamilies(null);
        ProductIdTracker.getInstance().clear();

        switch(operation.operationDetail.template) {
			case 4:
				openRosedealOperation(operation);
				break;
			case 3:
			case 7:
            case 8:
			case 9:
				openOnePageOperation(operation);
				break;
			case 6:
				// External templates hide the dialog here because they start no fetch that would
				// hide it later.
				WaitDialog.hide();
				openExternalDestination(operation);
                break;
            case 11:
                WaitDialog.hide();
                confirmExternalDestination(operation);
				break;
			default:
				openUniverseOperation(operation);
				break;
		}
	}

	/**
	 * fetchOperation runs with no universe only to store the operation info, while the one-page
	 * products load in parallel. Templates 7 and 9 open the minisite and any other template opens
	 * the one-page product detail.
	 */
	public final void openOnePageOperation(final Operation operation) {
		GetOnePageProductsCallbacks callbacks = new GetOnePageProductsCallbacks(activity) {
			@Override public void onOnePageProductsRetrieved(List<? extends ProductFamilyOnePage> products) {
                int currentTemplate = operation.getOperationTemplate();
                if (currentTemplate == 7 || currentTemplate == 9) {
                    onHandleOpenMinisite(operation, products);
                } else {
                    onHandleOpenOnePageOperation(operation, products);
                }
			}

            public final void onHandleOpenOnePageOperation(Operation operation, List<? extends ProductFamilyOnePage> products) {
                activity.startActivity(ProductDetailActivity.createOnePageIntent(activity, OperationMappers.toOperationModel(operation), (List<ProductFamilyOnePage>) products));
				activity.finish();
			}

            public final void onHandleOpenMinisite(Operation operation, List<? extends ProductFamilyOnePage> products) {
                activity.startActivity(KoorooMinisiteActivity.createIntent(activity, operation, (List<ProductFamilyOnePage>) products));
                activity.finish();
            }
        };

        fetchOperation(operation, null);
        CatalogService.getOnePageProducts(operation.id, activity, callbacks);
	}

    /**
     * The intent is built up front so both the direct path and onEmptyCatalog reuse it. With
     * stockFlow, an empty catalog falls back to OperationActivity and any products go straight to
     * ProductCatalogActivity.
     */
    public final void openOperationActivity(Operation operation, Universe universe) {
        final Intent operationActivityIntent = OperationActivity.createUniverseIntent(activity, operation, universe, false);

        if (!stockFlow) {
            activity.startActivity(operationActivityIntent);
            activity.finish();
            return;
        }

        GetProductsByUniverseCallbacks callbacks = new GetProductsByUniverseCallbacks(activity, activity, operation.operationDetail, universe.universeId, true, true) {
            @Override
            public void onCallGetStock() {
                WaitDialog.showDelayed(activity);
            }

            @Override
            public void onEmptyCatalog() {
                activity.startActivity(operationActivityIntent);
                activity.finish();
            }

            @Override
            public void onProductsRetrieved(List<ProductFamily> products, List<? extends CatalogFilter> filters) {
                activity.startActivity(ProductCatalogActivity.createIntent(activity, operation, new ArianeInfo(universe, null)));
                activity.finish();
            }
        };
        // The dialog is shown again because showOperation hid it just before this method ran; it
        // covers the stock request.
        WaitDialog.showDelayed(activity);
        if (operation.getOperationTemplate() == 10) {
            CatalogService.getProductsBySpecialEventUniverse(universe.universeId, activity, callbacks);
        } else {
            CatalogService.getRemainingProducts(universe.universeId, activity, callbacks);
        }
    }

	/**
	 * Unlike the other flows, no fetchOperation runs here. Several products clear the
	 * call-to-action flag and open the Rosedeal list, one product opens its detail without
	 * ArianeInfo, and an empty array starts nothing.
	 */
	public final void openRosedealOperation(final Operation operation) {
		final GetRzdlProductsCallbacks callbacks = new GetRzdlProductsCallbacks(activity, operation) {
			@Override
			public void onRzdlproductsRetrieved(ProductFamilyRosedeal[] rzdlProducts) {
				if (rzdlProducts.length > 1) {
					dispatcher.clearCallToActionDisplay();
					onHandleOpenRzdlOperation(operation, rzdlProducts);
				} else if (rzdlProducts.length == 1) {
					final ProductFamilyRosedeal rzdlProduct = rzdlProducts[0];
                    openProductDetail(operation, rzdlProduct, null);
                }
			}

            public final void onHandleOpenRzdlOperation(Operation operation, ProductFamilyRosedeal[] products) {
                Intent rosedealIntent = OperationActivity.createRosedealIntent(activity, operation, products);
                activity.startActivity(rosedealIntent);
				activity.finish();
			}
		};

        CatalogService.getRosedealProducts(operation.id, activity, callbacks);
    }

	/**
	 * arianeInfo may be null, as on the Rosedeal path. The current activity is finished after the
	 * detail screen starts.
	 */
	public final void openProductDetail(Operation operation, ProductFamily product, ArianeInfo arianeInfo) {
        ProductDetailLink link = ProductDetailFactory.createDefault(OperationMappers.toOperationModel(operation), product, arianeInfo);
		Intent intent = router.createIntent(activity, link);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Travel URLs open the travel web view and other URLs the operation web view. A
     * NullPointerException from parsing, or an empty URL, is logged as
     * InvalidOperationUrlException. The activity finishes in every case, even when nothing opened.
     */
    public final void openExternalDestination(Operation operation) {
        if (!TextUtils.isEmpty(operation.externalDestinationURL)) {
            try {
                if (isTravelUrl(operation.externalDestinationURL)) {
                    openTravelPage(operation);
                } else {
                    openWebView(operation);
                }
            } catch (NullPointerException e) {
                Timber.e(new InvalidOperationUrlException(operation).initCause(e));
            }
        } else {
            Timber.e(new InvalidOperationUrlException(operation));
        }
        activity.finish();
    }

    /**
     * Only a non-empty URL shows the dialog. Confirming opens the URL, passed through
     * SecureUrlProvider, in a custom tab, and either button finishes the activity. An empty URL is
     * only logged, and the activity stays open.
     */
    public final void confirmExternalDestination(Operation operation) {
        if (!TextUtils.isEmpty(operation.externalDestinationURL)) {

            DialogInterface.OnClickListener positiveListener = (dialog, which) -> onExternalUrlConfirmed(operation, dialog, which);
            DialogInterface.OnClickListener negativeListener = (dialog, which) -> onExternalUrlDismissed(dialog, which);
            AlertDialogs.showSaleUnavailable(activity, positiveListener, negativeListener);
        } else {
            Timber.e(new InvalidOperationUrlException(operation));
        }
    }

    private void onExternalUrlConfirmed(Operation operation, DialogInterface dialog, int which) {
        UrlLauncher.openUrlInCustomTab(activity, urlProvider.generateSecureUrl(operation.externalDestinationURL));
        activity.finish();
    }

    private void onExternalUrlDismissed(DialogInterface dialog, int which) {
        activity.finish();
    }

	/**
	 * Inspects the host inside the externalUrl query parameter, not the outer URL's own host, and
	 * needs an exact match with one of the two listed hosts. A missing or empty parameter returns
	 * false. A parameter with no host makes getHost() null, which throws the NullPointerException
	 * that openExternalDestination catches.
	 */
	public final boolean isTravelUrl(String url) throws NullPointerException {
		boolean isTravel = false;
		if (url == null) {
			return false;
		}
        String queryExternalUrl = Uri.parse(url).getQueryParameter("externalUrl");

        if (TextUtils.isEmpty(queryExternalUrl)) {
            return false;
        }

        String host = Uri.parse(queryExternalUrl).getHost();

		if (host.equals("travel.shop.example") || host.equals("preprod.travel.shop.example")) {
			isTravel = true;
		}
		return isTravel;
	}

	public final void openWebView(Operation operation) {
		OperationWebViewActivityParameter parameters = new OperationWebViewActivityParameter(operation.isEntertainmentSale(), operation.externalDestinationURL, operation.categories, operation.getLogo());
        Intent intent = router.createIntent(activity, new OperationWebViewActivityLink(parameters));
        activity.startActivity(intent);
	}

	public final void openTravelPage(Operation operation) {
        WebViewLink link = new WebViewLink(operation.externalDestinationURL, operation.getLogo());
        Intent intent = router.createIntent(activity, link);
        activity.startActivity(intent);
    }
}
