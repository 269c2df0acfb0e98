/*
 * Stores CartDetail objects in the SQLite table CartDetailV2 and reads them back through the
 * DBFlow ModelAdapter contract. The static Property fields name the 23 columns for query building.
 * Five converter instances turn the array and nested-object fields into TEXT on the way in and
 * back into objects on the way out. The insert, update and content-value binders write the columns
 * in one fixed order, which must match the column lists in the SQL strings at the bottom, while
 * loadFromCursor reads the columns back by name. Rows are keyed by cartDetailId, and inserts,
 * updates and the table definition all resolve key conflicts by replacing the existing row.
 */
package com.garrinia.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.garrinia.datasource.typeserializers.CartAddressesConverter;
import com.garrinia.datasource.typeserializers.CartOperationDetailsConverter;
import com.garrinia.datasource.typeserializers.DeliveryPassProductConverter;
import com.garrinia.datasource.typeserializers.OneClickModelConverter;
import com.garrinia.datasource.typeserializers.PaymentCartInfoConverter;
import com.garrinia.features.purchase.model.DeliveryPassProduct;
import com.garrinia.ws.model.CartAddress;
import com.garrinia.ws.model.CartOperationDetails;
import com.garrinia.ws.model.OneClickModel;

/**
 * One instance of this adapter is built per database definition. The converter getters on the
 * static properties fetch that instance again through FlowManager, so the static columns and the
 * instance's converters share one adapter.
 */
public final class CartDetail_Table extends ModelAdapter<CartDetail> {
    /**
     * The column is named cartDetailId, but every binder and loadFromCursor map it to the model
     * field id, not to a field of the same name.
     */
    public static final Property<Integer> cartDetailId = new Property<>(CartDetail.class, "cartDetailId");
    public static final Property<Integer> siteId = new Property<>(CartDetail.class, "siteId");
    public static final Property<Integer> originalOrderId = new Property<>(CartDetail.class, "originalOrderId");
    /**
     * A static field cannot hold a reference to the instance converter, because static
     * initialisation runs before any adapter is constructed. The getter therefore resolves the
     * converter lazily, each time a query needs it.
     */
    public static final TypeConvertedProperty<String, CartOperationDetails[]> details = new TypeConvertedProperty<String, CartOperationDetails[]>(CartDetail.class, "details", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            // The cast only succeeds when the adapter registered for the given model class is this
            // class. The private converter field is readable here because the anonymous class is
            // nested inside CartDetail_Table.
            return ((CartDetail_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterCartOperationDetailsArrayConverter;
        }
    });
    /**
     * Resolved lazily like details; the address array is stored as a single TEXT value produced by
     * the address converter.
     */
    public static final TypeConvertedProperty<String, CartAddress[]> cartAddresses = new TypeConvertedProperty<String, CartAddress[]>(CartDetail.class, "cartAddresses", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((CartDetail_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterCartAddressArrayConverter;
        }
    });
    public static final Property<String> modificationDate = new Property<>(CartDetail.class, "modificationDate");
    public static final Property<Integer> expirationCountDown = new Property<>(CartDetail.class, "expirationCountDown");
    /**
     * Amount columns are Float in Java and are declared REAL in the creation query. The statement
     * binders widen them to double before binding.
     */
    public static final Property<Float> refundAmount = new Property<>(CartDetail.class, "refundAmount");
    public static final Property<Float> totalAmount = new Property<>(CartDetail.class, "totalAmount");
    public static final Property<Float> paidAmount = new Property<>(CartDetail.class, "paidAmount");
    public static final Property<Boolean> isDeliveryAddressEnabled = new Property<>(CartDetail.class, "isDeliveryAddressEnabled");
    public static final Property<Float> totalDeliveryFees = new Property<>(CartDetail.class, "totalDeliveryFees");
    public static final Property<Float> totalEconomyAmount = new Property<>(CartDetail.class, "totalEconomyAmount");
    public static final Property<Boolean> isPickupPointAvailable = new Property<>(CartDetail.class, "isPickupPointAvailable");
    /**
     * Unlike the other flags, this one is a nullable Integer rather than a Boolean. It is bound
     * with bindNumberOrNull, so a null value is stored as SQL NULL instead of 0.
     */
    public static final Property<Integer> isTelephoneRequired = new Property<>(CartDetail.class, "isTelephoneRequired");
    public static final Property<Integer> nbProducts = new Property<>(CartDetail.class, "nbProducts");
    /**
     * Holds a single OneClickModel, not an array. Its value goes through the one-click converter
     * in the same lazy way as the array columns.
     */
    public static final TypeConvertedProperty<String, OneClickModel> oneClickModel = new TypeConvertedProperty<String, OneClickModel>(CartDetail.class, "oneClickModel", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((CartDetail_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterOneClickConverter;
        }
    });
    public static final Property<Integer> pickupPointType = new Property<>(CartDetail.class, "pickupPointType");
    public static final Property<Boolean> isEmailRequired = new Property<>(CartDetail.class, "isEmailRequired");
    /**
     * Converts the nested CartDetail.PaymentCartInfo type through its own converter instance,
     * resolved at query time.
     */
    public static final TypeConvertedProperty<String, CartDetail.PaymentCartInfo> paymentCartInfo = new TypeConvertedProperty<String, CartDetail.PaymentCartInfo>(CartDetail.class, "paymentCartInfo", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((CartDetail_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterPaymentCartInfosConverter;
        }
    });
    public static final Property<Boolean> isOneClickEligible = new Property<>(CartDetail.class, "isOneClickEligible");
    /**
     * The delivery pass array uses the same lazy lookup. Its binders compute the stored string
     * into a local before binding, rather than inline.
     */
    public static final TypeConvertedProperty<String, DeliveryPassProduct[]> deliveryPassProducts = new TypeConvertedProperty<String, DeliveryPassProduct[]>(CartDetail.class, "deliveryPassProducts", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((CartDetail_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterDeliveryPassProductArrayConverter;
        }
    });
    public static final Property<Float> deliverySubscriptionMinAmount = new Property<>(CartDetail.class, "deliverySubscriptionMinAmount");
    /**
     * The order here matches the column order in the creation, insert and update SQL and the
     * positions used by the binders. Reordering one list without the others would put values into
     * the wrong columns.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {cartDetailId, siteId, originalOrderId, details, cartAddresses,
            modificationDate, expirationCountDown, refundAmount, totalAmount, paidAmount, isDeliveryAddressEnabled,
            totalDeliveryFees, totalEconomyAmount, isPickupPointAvailable, isTelephoneRequired, nbProducts,
            oneClickModel, pickupPointType, isEmailRequired, paymentCartInfo, isOneClickEligible,
            deliveryPassProducts, deliverySubscriptionMinAmount};

    /**
     * Each adapter owns one instance of each converter. They are set once in the constructor and
     * are reused for every bind and every load.
     */
    private final CartAddressesConverter typeConverterCartAddressArrayConverter;
    private final CartOperationDetailsConverter typeConverterCartOperationDetailsArrayConverter;
    private final DeliveryPassProductConverter typeConverterDeliveryPassProductArrayConverter;
    private final OneClickModelConverter typeConverterOneClickConverter;
    private final PaymentCartInfoConverter typeConverterPaymentCartInfosConverter;

    @Override
    public final Class<CartDetail> getModelClass() {
        return CartDetail.class;
    }

    @Override
    public final String getTableName() {
        // The name comes back already quoted in backticks, which is the same form the hand-written
        // SQL strings below use.
        return "`CartDetailV2`";
    }

    /**
     * The converters must be assigned here before any bind or load runs, because every binder and
     * loadFromCursor dereferences them without a null check.
     */
    public CartDetail_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        this.typeConverterDeliveryPassProductArrayConverter = new DeliveryPassProductConverter();
        this.typeConverterCartAddressArrayConverter = new CartAddressesConverter();
        this.typeConverterPaymentCartInfosConverter = new PaymentCartInfoConverter();
        this.typeConverterCartOperationDetailsArrayConverter = new CartOperationDetailsConverter();
        this.typeConverterOneClickConverter = new OneClickModelConverter();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * With REPLACE, inserting a CartDetail whose id already exists overwrites the stored row
     * instead of failing.
     */
    @Override
    public final ConflictAction getInsertOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    /**
     * With REPLACE on update, a row whose new key collides with another row replaces it, matching
     * the UPDATE OR REPLACE statement.
     */
    @Override
    public final ConflictAction getUpdateOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    /**
     * Binds the 23 columns at positions i+1 through i+23, in the order of
     * getCompiledStatementQuery. The offset i lets the caller shift all positions at once; with i
     * = 0, cartDetailId lands at 1 and deliverySubscriptionMinAmount at 23.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, CartDetail cartDetail, int i) {
        // The model's id goes into the cartDetailId column, which is the primary key.
        databaseStatement.bindLong(i + 1, cartDetail.id);
        databaseStatement.bindLong(i + 2, cartDetail.siteId);
        databaseStatement.bindLong(i + 3, cartDetail.originalOrderId);
        CartOperationDetails[] cartOperationDetailsArr = cartDetail.details;
        // Declared early and left null. It is only replaced at the delivery pass step when that
        // array is non-null, so a null array binds SQL NULL.
        String deliveryPassProductsValue = null;
        // A null array is bound as SQL NULL without calling the converter, so the converter only
        // ever receives non-null arrays here.
        databaseStatement.bindStringOrNull(i + 4, cartOperationDetailsArr != null ? this.typeConverterCartOperationDetailsArrayConverter.getDBValue(cartOperationDetailsArr) : null);
        CartAddress[] cartAddressArr = cartDetail.cartAddresses;
        databaseStatement.bindStringOrNull(i + 5, cartAddressArr != null ? this.typeConverterCartAddressArrayConverter.getDBValue(cartAddressArr) : null);
        databaseStatement.bindStringOrNull(i + 6, cartDetail.modificationDate);
        // expirationCountDown is a nullable number, so bindNumberOrNull keeps null as SQL NULL
        // rather than 0.
        databaseStatement.bindNumberOrNull(i + 7, cartDetail.expirationCountDown);
        // Float amounts are widened to double for binding. A primitive float cannot be null, so
        // these columns are never NULL after an insert.
        databaseStatement.bindDouble(i + 8, cartDetail.refundAmount);
        databaseStatement.bindDouble(i + 9, cartDetail.totalAmount);
        databaseStatement.bindDouble(i + 10, cartDetail.paidAmount);
        // Booleans are stored as INTEGER 1 or 0, which loadFromCursor turns back into a boolean
        // through getBoolean.
        databaseStatement.bindLong(i + 11, cartDetail.isDeliveryAddressEnabled ? 1 : 0);
        databaseStatement.bindDouble(i + 12, cartDetail.totalDeliveryFees);
        databaseStatement.bindDouble(i + 13, cartDetail.totalEconomyAmount);
        databaseStatement.bindLong(i + 14, cartDetail.isPickupPointAvailable ? 1 : 0);
        databaseStatement.bindNumberOrNull(i + 15, cartDetail.isTelephoneRequired);
        // nbProducts is a primitive int and is always bound with bindLong, so a zero count is
        // stored as 0, not NULL.
        databaseStatement.bindLong(i + 16, cartDetail.nbProducts);
        OneClickModel oneClickModelValue = cartDetail.oneClickModel;
        databaseStatement.bindStringOrNull(i + 17, oneClickModelValue != null ? this.typeConverterOneClickConverter.getDBValue(oneClickModelValue) : null);
        databaseStatement.bindNumberOrNull(i + 18, cartDetail.pickupPointType);
        databaseStatement.bindLong(i + 19, cartDetail.isEmailRequired ? 1 : 0);
        CartDetail.PaymentCartInfo paymentCartInfoValue = cartDetail.paymentCartInfo;
        databaseStatement.bindStringOrNull(i + 20, paymentCartInfoValue != null ? this.typeConverterPaymentCartInfosConverter.getDBValue(paymentCartInfoValue) : null);
        databaseStatement.bindLong(i + 21, cartDetail.isOneClickEligible ? 1 : 0);
        DeliveryPassProduct[] deliveryPassProductArr = cartDetail.deliveryPassProducts;
        if (deliveryPassProductArr != null) {
            deliveryPassProductsValue = this.typeConverterDeliveryPassProductArrayConverter.getDBValue(deliveryPassProductArr);
        }
        databaseStatement.bindStringOrNull(i + 22, deliveryPassProductsValue);
        databaseStatement.bindDouble(i + 23, cartDetail.deliverySubscriptionMinAmount);
    }

    /**
     * Positions 1 to 23 follow the SET list of getUpdateStatementQuery with no offset. Position 24
     * fills the WHERE clause, so the update binds 24 values against 23 for an insert.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, CartDetail cartDetail) {
        databaseStatement.bindLong(1, cartDetail.id);
        databaseStatement.bindLong(2, cartDetail.siteId);
        databaseStatement.bindLong(3, cartDetail.originalOrderId);
        CartOperationDetails[] cartOperationDetailsArr = cartDetail.details;
        String deliveryPassProductsValue = null;
        // Same null handling as the insert binder: the converter runs only for a non-null array,
        // otherwise NULL is bound.
        databaseStatement.bindStringOrNull(4, cartOperationDetailsArr != null ? this.typeConverterCartOperationDetailsArrayConverter.getDBValue(cartOperationDetailsArr) : null);
        CartAddress[] cartAddressArr = cartDetail.cartAddresses;
        databaseStatement.bindStringOrNull(5, cartAddressArr != null ? this.typeConverterCartAddressArrayConverter.getDBValue(cartAddressArr) : null);
        databaseStatement.bindStringOrNull(6, cartDetail.modificationDate);
        databaseStatement.bindNumberOrNull(7, cartDetail.expirationCountDown);
        databaseStatement.bindDouble(8, cartDetail.refundAmount);
        databaseStatement.bindDouble(9, cartDetail.totalAmount);
        databaseStatement.bindDouble(10, cartDetail.paidAmount);
        databaseStatement.bindLong(11, cartDetail.isDeliveryAddressEnabled ? 1 : 0);
        databaseStatement.bindDouble(12, cartDetail.totalDeliveryFees);
        databaseStatement.bindDouble(13, cartDetail.totalEconomyAmount);
        databaseStatement.bindLong(14, cartDetail.isPickupPointAvailable ? 1 : 0);
        // Nullable Integer flag, bound so that null stays NULL, as in the insert path.
        databaseStatement.bindNumberOrNull(15, cartDetail.isTelephoneRequired);
        databaseStatement.bindLong(16, cartDetail.nbProducts);
        OneClickModel oneClickModelValue = cartDetail.oneClickModel;
        databaseStatement.bindStringOrNull(17, oneClickModelValue != null ? this.typeConverterOneClickConverter.getDBValue(oneClickModelValue) : null);
        databaseStatement.bindNumberOrNull(18, cartDetail.pickupPointType);
        databaseStatement.bindLong(19, cartDetail.isEmailRequired ? 1 : 0);
        CartDetail.PaymentCartInfo paymentCartInfoValue = cartDetail.paymentCartInfo;
        databaseStatement.bindStringOrNull(20, paymentCartInfoValue != null ? this.typeConverterPaymentCartInfosConverter.getDBValue(paymentCartInfoValue) : null);
        databaseStatement.bindLong(21, cartDetail.isOneClickEligible ? 1 : 0);
        DeliveryPassProduct[] deliveryPassProductArr = cartDetail.deliveryPassProducts;
        if (deliveryPassProductArr != null) {
            deliveryPassProductsValue = this.typeConverterDeliveryPassProductArrayConverter.getDBValue(deliveryPassProductArr);
        }
        databaseStatement.bindStringOrNull(22, deliveryPassProductsValue);
        databaseStatement.bindDouble(23, cartDetail.deliverySubscriptionMinAmount);
        // The WHERE key is the object's current id, the same value written to cartDetailId at
        // position 1. The update therefore touches only the row already stored under that id, and
        // changes no row if none exists.
        databaseStatement.bindLong(24, cartDetail.id);
    }

    /**
     * Fills ContentValues keyed by the backticked column names, which must match the names in the
     * creation query. Primitive values are boxed, and null converter inputs become null entries.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, CartDetail cartDetail) {
        String detailsValue;
        contentValues.put("`cartDetailId`", Integer.valueOf(cartDetail.id));
        contentValues.put("`siteId`", Integer.valueOf(cartDetail.siteId));
        contentValues.put("`originalOrderId`", Integer.valueOf(cartDetail.originalOrderId));
        CartOperationDetails[] cartOperationDetailsArr = cartDetail.details;
        // The column name and the converted value are computed separately, then put together, so a
        // null details array stores a null entry.
        String detailsColumn = "`details`";
        if (cartOperationDetailsArr != null) {
            detailsValue = this.typeConverterCartOperationDetailsArrayConverter.getDBValue(cartOperationDetailsArr);
        } else {
            detailsValue = null;
        }
        contentValues.put(detailsColumn, detailsValue);
        CartAddress[] cartAddressArr = cartDetail.cartAddresses;
        contentValues.put("`cartAddresses`", cartAddressArr != null ? this.typeConverterCartAddressArrayConverter.getDBValue(cartAddressArr) : null);
        contentValues.put("`modificationDate`", cartDetail.modificationDate);
        // The nullable Integer is put directly, so a null expirationCountDown becomes a null entry
        // rather than 0.
        contentValues.put("`expirationCountDown`", cartDetail.expirationCountDown);
        contentValues.put("`refundAmount`", Float.valueOf(cartDetail.refundAmount));
        contentValues.put("`totalAmount`", Float.valueOf(cartDetail.totalAmount));
        contentValues.put("`paidAmount`", Float.valueOf(cartDetail.paidAmount));
        // Starts at 1 and is cleared to 0 below when isOneClickEligible is false. This gives the
        // same 1/0 mapping that the other booleans get inline.
        int oneClickEligible = 1;
        contentValues.put("`isDeliveryAddressEnabled`", Integer.valueOf(cartDetail.isDeliveryAddressEnabled ? 1 : 0));
        contentValues.put("`totalDeliveryFees`", Float.valueOf(cartDetail.totalDeliveryFees));
        contentValues.put("`totalEconomyAmount`", Float.valueOf(cartDetail.totalEconomyAmount));
        contentValues.put("`isPickupPointAvailable`", Integer.valueOf(cartDetail.isPickupPointAvailable ? 1 : 0));
        // Put as the boxed Integer itself; null stays null, matching bindNumberOrNull in the
        // statement binders.
        contentValues.put("`isTelephoneRequired`", cartDetail.isTelephoneRequired);
        contentValues.put("`nbProducts`", Integer.valueOf(cartDetail.nbProducts));
        OneClickModel oneClickModelValue = cartDetail.oneClickModel;
        contentValues.put("`oneClickModel`", oneClickModelValue != null ? this.typeConverterOneClickConverter.getDBValue(oneClickModelValue) : null);
        // pickupPointType is also a nullable Integer and is put without conversion.
        contentValues.put("`pickupPointType`", cartDetail.pickupPointType);
        contentValues.put("`isEmailRequired`", Integer.valueOf(cartDetail.isEmailRequired ? 1 : 0));
        CartDetail.PaymentCartInfo paymentCartInfoValue = cartDetail.paymentCartInfo;
        contentValues.put("`paymentCartInfo`", paymentCartInfoValue != null ? this.typeConverterPaymentCartInfosConverter.getDBValue(paymentCartInfoValue) : null);
        String oneClickEligibleColumn = "`isOneClickEligible`";
        if (!cartDetail.isOneClickEligible) {
            oneClickEligible = 0;
        }
        contentValues.put(oneClickEligibleColumn, Integer.valueOf(oneClickEligible));
        String deliveryPassProductsColumn = "`deliveryPassProducts`";
        // The converter is copied to a local before the null check. The result is the same as
        // using the field directly: a null array leaves the value null and the converter is
        // skipped.
        DeliveryPassProductConverter deliveryPassProductConverter = this.typeConverterDeliveryPassProductArrayConverter;
        DeliveryPassProduct[] deliveryPassProductArr = cartDetail.deliveryPassProducts;
        String deliveryPassProductsValue = null;
        if (deliveryPassProductArr != null) {
            deliveryPassProductsValue = deliveryPassProductConverter.getDBValue(deliveryPassProductArr);
        }
        contentValues.put(deliveryPassProductsColumn, deliveryPassProductsValue);
        // The last entry mirrors position 23 of the statement binders, so all 23 columns appear in
        // both paths.
        contentValues.put("`deliverySubscriptionMinAmount`", Float.valueOf(cartDetail.deliverySubscriptionMinAmount));
    }

    /**
     * The delete query has a single placeholder, the cartDetailId filter, so only the id is bound.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, CartDetail cartDetail) {
        databaseStatement.bindLong(1, cartDetail.id);
    }

    /**
     * Reads each column by name, so the cursor's column order does not matter and projections
     * missing some columns still load. A column that is absent or NULL falls back to a default
     * instead of throwing.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, CartDetail cartDetail) {
        // getIntOrDefault with only a name falls back to the cursor's default int when the column
        // is absent or NULL.
        cartDetail.id = cursor.getIntOrDefault("cartDetailId");
        cartDetail.siteId = cursor.getIntOrDefault("siteId");
        cartDetail.originalOrderId = cursor.getIntOrDefault("originalOrderId");
        // getColumnIndex returns -1 when the cursor lacks the column. In that case, or when the
        // value is NULL, the converter is handed null, so it decides what the field holds for
        // missing data.
        int columnIndex = cursor.getColumnIndex("details");
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            cartDetail.details = this.typeConverterCartOperationDetailsArrayConverter.getModelValue(null);
        } else {
            cartDetail.details = this.typeConverterCartOperationDetailsArrayConverter.getModelValue(cursor.getString(columnIndex));
        }
        int columnIndex2 = cursor.getColumnIndex("cartAddresses");
        if (columnIndex2 == -1 || cursor.isNull(columnIndex2)) {
            cartDetail.cartAddresses = this.typeConverterCartAddressArrayConverter.getModelValue(null);
        } else {
            cartDetail.cartAddresses = this.typeConverterCartAddressArrayConverter.getModelValue(cursor.getString(columnIndex2));
        }
        cartDetail.modificationDate = cursor.getStringOrDefault("modificationDate");
        // Passing null as the default keeps the nullable Integer null when the column is absent or
        // NULL, so the value read back matches a null that was stored.
        cartDetail.expirationCountDown = cursor.getIntOrDefault("expirationCountDown", null);
        cartDetail.refundAmount = cursor.getFloatOrDefault("refundAmount");
        cartDetail.totalAmount = cursor.getFloatOrDefault("totalAmount");
        cartDetail.paidAmount = cursor.getFloatOrDefault("paidAmount");
        // A missing or NULL flag column reads as false. Any stored integer is interpreted by
        // getBoolean, so the 1 written on insert reads back as true.
        int columnIndex3 = cursor.getColumnIndex("isDeliveryAddressEnabled");
        if (columnIndex3 == -1 || cursor.isNull(columnIndex3)) {
            cartDetail.isDeliveryAddressEnabled = false;
        } else {
            cartDetail.isDeliveryAddressEnabled = cursor.getBoolean(columnIndex3);
        }
        cartDetail.totalDeliveryFees = cursor.getFloatOrDefault("totalDeliveryFees");
        cartDetail.totalEconomyAmount = cursor.getFloatOrDefault("totalEconomyAmount");
        int columnIndex4 = cursor.getColumnIndex("isPickupPointAvailable");
        if (columnIndex4 == -1 || cursor.isNull(columnIndex4)) {
            cartDetail.isPickupPointAvailable = false;
        } else {
            cartDetail.isPickupPointAvailable = cursor.getBoolean(columnIndex4);
        }
        // Same null-preserving default as expirationCountDown, so a NULL stored by
        // bindNumberOrNull comes back as null.
        cartDetail.isTelephoneRequired = cursor.getIntOrDefault("isTelephoneRequired", null);
        cartDetail.nbProducts = cursor.getIntOrDefault("nbProducts");
        // The single-object column follows the same pattern as the arrays: absent or NULL passes
        // null to the converter, otherwise the stored string is converted.
        int columnIndex5 = cursor.getColumnIndex("oneClickModel");
        if (columnIndex5 == -1 || cursor.isNull(columnIndex5)) {
            cartDetail.oneClickModel = this.typeConverterOneClickConverter.getModelValue(null);
        } else {
            cartDetail.oneClickModel = this.typeConverterOneClickConverter.getModelValue(cursor.getString(columnIndex5));
        }
        cartDetail.pickupPointType = cursor.getIntOrDefault("pickupPointType", null);
        int columnIndex6 = cursor.getColumnIndex("isEmailRequired");
        if (columnIndex6 == -1 || cursor.isNull(columnIndex6)) {
            cartDetail.isEmailRequired = false;
        } else {
            cartDetail.isEmailRequired = cursor.getBoolean(columnIndex6);
        }
        // paymentCartInfo is decoded through its own converter. Absent or NULL columns hand null
        // to getModelValue, as with the other converted columns.
        int columnIndex7 = cursor.getColumnIndex("paymentCartInfo");
        if (columnIndex7 == -1 || cursor.isNull(columnIndex7)) {
            cartDetail.paymentCartInfo = this.typeConverterPaymentCartInfosConverter.getModelValue(null);
        } else {
            cartDetail.paymentCartInfo = this.typeConverterPaymentCartInfosConverter.getModelValue(cursor.getString(columnIndex7));
        }
        int columnIndex8 = cursor.getColumnIndex("isOneClickEligible");
        if (columnIndex8 == -1 || cursor.isNull(columnIndex8)) {
            cartDetail.isOneClickEligible = false;
        } else {
            cartDetail.isOneClickEligible = cursor.getBoolean(columnIndex8);
        }
        // The last converted column, handled like details and cartAddresses.
        int columnIndex9 = cursor.getColumnIndex("deliveryPassProducts");
        if (columnIndex9 == -1 || cursor.isNull(columnIndex9)) {
            cartDetail.deliveryPassProducts = this.typeConverterDeliveryPassProductArrayConverter.getModelValue(null);
        } else {
            cartDetail.deliveryPassProducts = this.typeConverterDeliveryPassProductArrayConverter.getModelValue(cursor.getString(columnIndex9));
        }
        // A primitive float field, so an absent or NULL column yields the cursor's default float
        // rather than null.
        cartDetail.deliverySubscriptionMinAmount = cursor.getFloatOrDefault("deliverySubscriptionMinAmount");
    }

    /**
     * Runs a count query on the CartDetail table, filtered by the primary key clause, through the
     * given wrapper. The answer depends only on the model's id.
     */
    @Override
    public final boolean exists(CartDetail cartDetail, DatabaseWrapper databaseWrapper) {
        return SQLite.selectCountOf().from(CartDetail.class).where(getPrimaryConditionClause(cartDetail)).hasData(databaseWrapper);
    }

    /**
     * The primary key is cartDetailId alone, compared with the model's id field. For id 42, the
     * clause is cartDetailId = 42.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(CartDetail cartDetail) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(cartDetailId.eq(cartDetail.id));
        return clause;
    }

    /**
     * The name is quoted first, so both siteId and `siteId` resolve to the siteId property. Any
     * name that is not one of the 23 columns throws IllegalArgumentException rather than returning
     * null.
     */
    @Override
    public final Property getProperty(String columnName) {
        String quotedName = QueryBuilder.quoteIfNeeded(columnName);
        switch (quotedName) {
            case "`paymentCartInfo`":
                return paymentCartInfo;
            case "`isOneClickEligible`":
                return isOneClickEligible;
            case "`deliverySubscriptionMinAmount`":
                return deliverySubscriptionMinAmount;
            case "`nbProducts`":
                return nbProducts;
            case "`expirationCountDown`":
                return expirationCountDown;
            case "`oneClickModel`":
                return oneClickModel;
            case "`totalDeliveryFees`":
                return totalDeliveryFees;
            case "`details`":
                return details;
            case "`cartDetailId`":
                return cartDetailId;
            case "`totalEconomyAmount`":
                return totalEconomyAmount;
            case "`cartAddresses`":
                return cartAddresses;
            case "`isTelephoneRequired`":
                return isTelephoneRequired;
            case "`paidAmount`":
                return paidAmount;
            case "`originalOrderId`":
                return originalOrderId;
            case "`isDeliveryAddressEnabled`":
                return isDeliveryAddressEnabled;
            case "`isEmailRequired`":
                return isEmailRequired;
            case "`pickupPointType`":
                return pickupPointType;
            case "`isPickupPointAvailable`":
                return isPickupPointAvailable;
            case "`totalAmount`":
                return totalAmount;
            case "`deliveryPassProducts`":
                return deliveryPassProducts;
            case "`refundAmount`":
                return refundAmount;
            case "`modificationDate`":
                return modificationDate;
            case "`siteId`":
                return siteId;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Returns a blank model, which loadFromCursor then fills in place.
     */
    @Override
    public final CartDetail newInstance() {
        return new CartDetail();
    }

    /**
     * This is the 23-placeholder statement that bindToInsertStatement fills; with an offset of 0,
     * placeholder n takes the n-th column in this list. OR REPLACE matches
     * getInsertOnConflictAction.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `CartDetailV2`(`cartDetailId`,`siteId`,`originalOrderId`,`details`,`cartAddresses`,`modificationDate`,`expirationCountDown`,`refundAmount`,`totalAmount`,`paidAmount`,`isDeliveryAddressEnabled`,`totalDeliveryFees`,`totalEconomyAmount`,`isPickupPointAvailable`,`isTelephoneRequired`,`nbProducts`,`oneClickModel`,`pickupPointType`,`isEmailRequired`,`paymentCartInfo`,`isOneClickEligible`,`deliveryPassProducts`,`deliverySubscriptionMinAmount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * cartDetailId is both UNIQUE ON CONFLICT REPLACE and the PRIMARY KEY, so inserting a
     * duplicate id replaces the row. The converted fields are TEXT, booleans and nullable flags
     * are INTEGER, and the amounts are REAL.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `CartDetailV2`(`cartDetailId` INTEGER UNIQUE ON CONFLICT REPLACE, `siteId` INTEGER, `originalOrderId` INTEGER, `details` TEXT, `cartAddresses` TEXT, `modificationDate` TEXT, `expirationCountDown` INTEGER, `refundAmount` REAL, `totalAmount` REAL, `paidAmount` REAL, `isDeliveryAddressEnabled` INTEGER, `totalDeliveryFees` REAL, `totalEconomyAmount` REAL, `isPickupPointAvailable` INTEGER, `isTelephoneRequired` INTEGER, `nbProducts` INTEGER, `oneClickModel` TEXT, `pickupPointType` INTEGER, `isEmailRequired` INTEGER, `paymentCartInfo` TEXT, `isOneClickEligible` INTEGER, `deliveryPassProducts` TEXT, `deliverySubscriptionMinAmount` REAL, PRIMARY KEY(`cartDetailId`))";
    }

    /**
     * Filled by bindToDeleteStatement with the model's id; it removes at most one row because
     * cartDetailId is unique.
     */
    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `CartDetailV2` WHERE `cartDetailId`=?";
    }

    /**
     * Has 23 SET placeholders plus one WHERE placeholder, 24 in all, which is exactly the set
     * bindToUpdateStatement fills.
     */
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE OR REPLACE `CartDetailV2` SET `cartDetailId`=?,`siteId`=?,`originalOrderId`=?,`details`=?,`cartAddresses`=?,`modificationDate`=?,`expirationCountDown`=?,`refundAmount`=?,`totalAmount`=?,`paidAmount`=?,`isDeliveryAddressEnabled`=?,`totalDeliveryFees`=?,`totalEconomyAmount`=?,`isPickupPointAvailable`=?,`isTelephoneRequired`=?,`nbProducts`=?,`oneClickModel`=?,`pickupPointType`=?,`isEmailRequired`=?,`paymentCartInfo`=?,`isOneClickEligible`=?,`deliveryPassProducts`=?,`deliverySubscriptionMinAmount`=? WHERE `cartDetailId`=?";
    }
}
