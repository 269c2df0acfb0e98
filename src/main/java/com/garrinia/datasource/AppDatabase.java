/*
 * Sets up the app's DBFlow database and holds the migration steps for its schema. initDatabase
 * registers the generated database holder and a config that names the database file. After that,
 * getDatabase and any migration that looks up a table definition or model adapter can reach the
 * FlowManager registry. Each nested AlterTableMigration subclass queues ADD COLUMN statements in
 * onPreMigrate for the table mapped from its model class, and each BaseMigration subclass runs raw
 * SQL on the DatabaseWrapper it receives. Several steps drop a table and rebuild it from a
 * creation query, which discards every row in that table.
 */
package com.garrinia.datasource;

import android.content.Context;

import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.VpCoreDatabaseGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.garrinia.model.Cart;
import com.garrinia.model.CartDetail;
import com.garrinia.model.Member;
import com.garrinia.model.Member_Table;
import com.garrinia.model.StartupPopinInfoTable;
import com.garrinia.model.deliverypass.DeliveryPassProductFamily;
import com.garrinia.model.home.BannerTable;
import com.garrinia.model.home.HomeTable;
import com.garrinia.model.home.ModuleTable;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.model.Operation_Table;

import timber.log.Timber;

/**
 * Holds the database name, its lookup, its startup wiring and its migration classes, and keeps no
 * instance state.
 */
public class AppDatabase {

	/**
	 * File name that initDatabase passes to DatabaseConfig. If this value changes, the app opens a
	 * different database file and no longer sees the data in the old one.
	 */
	public static final String NAME = "vp_data";

	/**
	 * Returns the registered definition for this database. FlowManager can resolve it only after
	 * initDatabase has called FlowManager.init with the generated holder.
	 */
	public static com.raizlabs.android.dbflow.config.DatabaseDefinition getDatabase() {
		return FlowManager.getDatabase(AppDatabase.class);
	}

	/**
	 * Adds an INTEGER businessUnitId column to the table mapped from BannerTable. Rows that
	 * already exist get NULL in it, because SQLite fills an added column that has no default with
	 * NULL.
	 */
	public static class BannerBusinessUnitColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<BannerTable> {

		public BannerBusinessUnitColumn(Class<BannerTable> table) {
			super(table);
		}

		/**
		 * Columns are queued here, before the library's migrate step runs the collected ALTER
		 * TABLE statements. If a queued column already exists, SQLite rejects the statement with a
		 * duplicate column error.
		 */
		@Override
		public void onPreMigrate() {
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.INTEGER, "businessUnitId");
		}
	}

	/**
	 * Adds two banner columns in one step: a TEXT externalLink and a Boolean-typed isBrandAlert.
	 */
	public static class BannerExternalLinkColumns extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<BannerTable> {

		public BannerExternalLinkColumns(Class<BannerTable> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.TEXT, "externalLink");
			// SQLiteType.get looks up the SQLite type the library assigns to a Java class name,
			// here java.lang.Boolean. This column is therefore stored the same way the library
			// stores other Boolean fields.
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.get(Boolean.class.getName()), "isBrandAlert");
		}
	}

	/**
	 * Adds a single INTEGER imageSize column to the banner table.
	 */
	public static class BannerImageSizeColumn extends AlterTableMigration<BannerTable> {

		public BannerImageSizeColumn(Class<BannerTable> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.INTEGER, "imageSize");
		}
	}

	/**
	 * isNewCatalog goes through the Boolean type lookup instead of naming a fixed type.
	 */
	public static class BannerNewCatalogColumn extends AlterTableMigration<BannerTable> {

		public BannerNewCatalogColumn(Class<BannerTable> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.get(Boolean.class.getName()), "isNewCatalog");
		}
	}

	/**
	 * Unlike isNewCatalog, isPreopening is declared INTEGER directly rather than through the
	 * Boolean lookup.
	 */
	public static class BannerPreopeningColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<BannerTable> {

		public BannerPreopeningColumn(Class<BannerTable> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.INTEGER, "isPreopening");
		}
	}

	/**
	 * Adds four price-related banner columns.
	 */
	public static class BannerPriceColumns extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<BannerTable> {

		public BannerPriceColumns(Class<BannerTable> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.INTEGER, "discount");
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.INTEGER, "operationId");
			// REAL keeps fractional amounts such as 19.99, while discount and operationId above
			// are whole-number INTEGER columns.
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.REAL, "price");
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.REAL, "retailPrice");
		}
	}

	/**
	 * Adds a TEXT redirectText column to the banner table. ModuleRedirectColumns adds a column
	 * with the same name to the module table in a separate step.
	 */
	public static class BannerRedirectTextColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<BannerTable> {

		public BannerRedirectTextColumn(Class<BannerTable> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.TEXT, "redirectText");
		}
	}

	/**
	 * Adds two INTEGER sector identifiers together in one migration.
	 */
	public static class BannerSectorIdColumns extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<BannerTable> {

		public BannerSectorIdColumns(Class<BannerTable> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.INTEGER, "saleSectorId");
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.INTEGER, "saleSubSectorId");
		}
	}

	/**
	 * Adds a TEXT universeLabel column to the banner table.
	 */
	public static class BannerUniverseLabelColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<BannerTable> {

		public BannerUniverseLabelColumn(Class<BannerTable> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.TEXT, "universeLabel");
		}
	}

	/**
	 * Adds a TEXT deliveryPassProducts column to the table mapped from CartDetail.
	 */
	public static class CartDetailDeliveryPassColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<CartDetail> {

		public CartDetailDeliveryPassColumn(Class<CartDetail> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.TEXT, "deliveryPassProducts");
		}
	}

	/**
	 * deliverySubscriptionMinAmount is REAL, so a threshold such as 25.5 keeps its decimal part.
	 */
	public static class CartDetailDeliverySubscriptionColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<CartDetail> {

		public CartDetailDeliverySubscriptionColumn(Class<CartDetail> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.REAL, "deliverySubscriptionMinAmount");
		}
	}

	/**
	 * Stores isEmailRequired as a plain INTEGER column.
	 */
	public static class CartDetailEmailRequiredColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<CartDetail> {

		public CartDetailEmailRequiredColumn(Class<CartDetail> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.INTEGER, "isEmailRequired");
		}
	}

	/**
	 * Adds isOneClickEligible through the Boolean type lookup.
	 */
	public static class CartDetailOneClickColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<CartDetail> {

		public CartDetailOneClickColumn(Class<CartDetail> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.get(Boolean.class.getName()), "isOneClickEligible");
		}
	}

	/**
	 * Adds a TEXT oneClickModel column to the cart detail table.
	 */
	public static class CartDetailOneClickModelColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<CartDetail> {

		public CartDetailOneClickModelColumn(Class<CartDetail> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.TEXT, "oneClickModel");
		}
	}

	/**
	 * Adds a TEXT paymentCartInfo column to the cart detail table.
	 */
	public static class CartDetailPaymentInfoColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<CartDetail> {

		public CartDetailPaymentInfoColumn(Class<CartDetail> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.TEXT, "paymentCartInfo");
		}
	}

	/**
	 * Adds a Boolean-typed isMarketplace column to the table mapped from Cart.
	 */
	public static class CartMarketplaceColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<Cart> {

		public CartMarketplaceColumn(Class<Cart> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.get(Boolean.class.getName()), "isMarketplace");
		}
	}

	/**
	 * Raw SQL step that addresses Category and Theme by their literal names rather than through a
	 * model class.
	 */
	public static class CategoryDisplayIdsColumn extends com.raizlabs.android.dbflow.sql.migration.BaseMigration {

		@Override
		public void migrate(DatabaseWrapper database) {
			// Runs before the drop. If Category does not exist, execSQL throws here and the DROP
			// of Theme is never reached.
			database.execSQL("ALTER TABLE Category ADD COLUMN displayIds INTEGER");
			database.execSQL("DROP TABLE IF EXISTS Theme");
		}
	}

	public static class ClearIcefoxData extends com.raizlabs.android.dbflow.sql.migration.BaseMigration {

		@Override
		public void migrate(DatabaseWrapper database) {
			// A null where clause with null arguments deletes every row of Icefox but keeps the
			// table and its schema.
			database.delete("Icefox", null, null);
		}
	}

	/**
	 * Replaces ModuleTable with a fixed, hand-written schema instead of the creation query the
	 * library generates.
	 */
	public static class CreateModuleTable extends com.raizlabs.android.dbflow.sql.migration.BaseMigration {

		@Override
		public void migrate(DatabaseWrapper database) {
			recreateModuleTable(database);
		}

		/**
		 * Public and final, so the same drop-and-create pair can run on any DatabaseWrapper it is
		 * given. All existing rows in ModuleTable are lost.
		 */
		public final void recreateModuleTable(DatabaseWrapper database) {
			database.execSQL("DROP TABLE IF EXISTS ModuleTable");
			// Runs right after the drop, so IF NOT EXISTS never finds an existing table. The
			// composite key (id, homeId) lets one module id appear under several homes. For
			// example, id 5 may sit under homeId 1 and homeId 2, but a second row with id 5 and
			// homeId 1 conflicts.
			database.execSQL("CREATE TABLE IF NOT EXISTS `ModuleTable`(`id` INTEGER, `homeId` INTEGER, `template` INTEGER, `displayName` TEXT, `subtitle` TEXT, `name` TEXT, `hideOnSubNavigation` INTEGER, `isCurrent` INTEGER, `pictoUrl` TEXT, `paginationPageBannerMaxCount` INTEGER, `paginationExpandButtonWording` TEXT, `paginationCurrentPage` INTEGER, `paginationProgress` TEXT, `phoneBackgroundColor` TEXT, `phoneTextColor` TEXT, `tabletBackgroundColor` TEXT, `tabletTextColor` TEXT, `gradientStartColor` TEXT, `gradientEndColor` TEXT, PRIMARY KEY(`id`, `homeId`))");
		}
	}

	/**
	 * Adds a TEXT duration column to the table mapped from DeliveryPassProductFamily.
	 */
	public static class DeliveryPassDurationColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<DeliveryPassProductFamily> {

		public DeliveryPassDurationColumn(Class<DeliveryPassProductFamily> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.TEXT, "duration");
		}
	}

	public static class DropGeneralParameterTable extends com.raizlabs.android.dbflow.sql.migration.BaseMigration {

		@Override
		public void migrate(DatabaseWrapper database) {
			// IF EXISTS makes this drop do nothing when GeneralParameter is already gone.
			database.execSQL("DROP TABLE IF EXISTS GeneralParameter");
		}
	}

	public static class DropHomeAndSectionTables extends com.raizlabs.android.dbflow.sql.migration.BaseMigration {

		@Override
		public void migrate(DatabaseWrapper database) {
			// Each guarded drop stands on its own, so a missing Home table does not stop Section
			// from being dropped.
			database.execSQL("DROP TABLE IF EXISTS Home");
			database.execSQL("DROP TABLE IF EXISTS Section");
		}
	}

	public static class DropHomeV2Table extends com.raizlabs.android.dbflow.sql.migration.BaseMigration {

		@Override
		public void migrate(DatabaseWrapper database) {
			database.execSQL("DROP TABLE IF EXISTS HomeV2");
		}
	}

	/**
	 * Drops six older tables by literal name, then empties Icefox.
	 */
	public static class DropLegacyCartAndTravelTables extends com.raizlabs.android.dbflow.sql.migration.BaseMigration {

		@Override
		public void migrate(DatabaseWrapper database) {
			// Debug log through Timber. It is printed only if a Timber tree has been planted.
			Timber.d("DBFlow migration");
			database.execSQL("DROP TABLE IF EXISTS Cart");
			database.execSQL("DROP TABLE IF EXISTS CartDetail");
			database.execSQL("DROP TABLE IF EXISTS Home");
			database.execSQL("DROP TABLE IF EXISTS RegistrationInfos");
			database.execSQL("DROP TABLE IF EXISTS TravelItem");
			database.execSQL("DROP TABLE IF EXISTS TravelFilter");
			// Unlike the guarded drops above, this delete requires Icefox to exist, or execution
			// stops here.
			database.delete("Icefox", null, null);
		}
	}

	public static class DropOperationAndLegacyTables extends com.raizlabs.android.dbflow.sql.migration.BaseMigration {

		@Override
		public void migrate(DatabaseWrapper database) {
			// Looks up the registered definition from inside the migration, which requires
			// FlowManager to be initialised already. The generated Operation_Table built from it
			// supplies the current table name and creation query.
			com.raizlabs.android.dbflow.config.DatabaseDefinition db = FlowManager.getDatabase(AppDatabase.class);
			Operation_Table operationTable = new Operation_Table(db);

			// The drop comes before the creation query so that query never meets an existing
			// table. Old Operation rows are discarded and the table returns with the columns
			// currently generated for the model.
			database.execSQL("DROP TABLE IF EXISTS " + operationTable.getTableName());
			database.execSQL(operationTable.getCreationQuery());

			// The remaining older tables are dropped by literal name. Category is among them, so
			// CategoryDisplayIdsColumn, which alters Category, can succeed only while that table
			// still exists.
			database.execSQL("DROP TABLE IF EXISTS CartAddress");
			database.execSQL("DROP TABLE IF EXISTS Category");
			database.execSQL("DROP TABLE IF EXISTS MemberAddress");
			database.execSQL("DROP TABLE IF EXISTS OperationDetail");
			database.execSQL("DROP TABLE IF EXISTS OperationWrapped");
			database.execSQL("DROP TABLE IF EXISTS ProductFamilyOnePage");
			database.execSQL("DROP TABLE IF EXISTS ProductFamilyRosedeal");
			database.execSQL("DROP TABLE IF EXISTS ProductFamilyWrapped");
			database.execSQL("DROP TABLE IF EXISTS Refund");
			database.execSQL("DROP TABLE IF EXISTS Theme");
		}
	}

	public static class DropProfileTable extends com.raizlabs.android.dbflow.sql.migration.BaseMigration {

		@Override
		public void migrate(DatabaseWrapper database) {
			// Drops Profile if it is present.
			database.execSQL("DROP TABLE IF EXISTS Profile");
		}
	}

	public static class DropV2Tables extends com.raizlabs.android.dbflow.sql.migration.BaseMigration {

		@Override
		public void migrate(DatabaseWrapper database) {
			// Drops three tables, each guarded by IF EXISTS, so any of them may already be absent.
			database.execSQL("DROP TABLE IF EXISTS RegistrationInfosV2");
			database.execSQL("DROP TABLE IF EXISTS TravelItemV2");
			database.execSQL("DROP TABLE IF EXISTS TravelFilterV2");
		}
	}

	/**
	 * Adds four TEXT background URL columns, one for each pairing of phone or tablet with portrait
	 * or landscape, plus an INTEGER universeColor.
	 */
	public static class HomeBackgroundUrlColumns extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<HomeTable> {

		public HomeBackgroundUrlColumns(Class<HomeTable> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.TEXT, "phonePortraitBackgroundUrl");
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.TEXT, "phoneLandscapeBackgroundUrl");
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.TEXT, "tabletPortraitBackgroundUrl");
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.TEXT, "tabletLandscapeBackgroundUrl");
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.INTEGER, "universeColor");
		}
	}

	public static class HomeUpperDisplayNameColumn extends AlterTableMigration<HomeTable> {

		public HomeUpperDisplayNameColumn(Class<HomeTable> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			// Adds a TEXT upperDisplayName column to the table mapped from HomeTable.
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.TEXT, "upperDisplayName");
		}
	}

	/**
	 * Adds two Boolean-typed flags to the table mapped from Member in one step.
	 */
	public static class MemberCookiesBannerColumns extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<Member> {

		public MemberCookiesBannerColumns(Class<Member> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.get(Boolean.class.getName()), "showAcceptCookiesBanner");
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.get(Boolean.class.getName()), "showPopinPerso");
		}
	}

	public static class MemberCouponVoucherPopinColumns extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<Member> {

		public MemberCouponVoucherPopinColumns(Class<Member> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			// Adds two more Boolean-typed member flags together.
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.get(Boolean.class.getName()), "showCouponVoucher");
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.get(Boolean.class.getName()), "showPopinNewCrmOptin");
		}
	}

	public static class MemberCouponVoucherUrlColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<Member> {

		public MemberCouponVoucherUrlColumn(Class<Member> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			// Takes the column name from the generated Member_Table property instead of a literal.
			// getNameAsKey gives the bare, unquoted name, so the column follows the model's
			// mapping.
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.TEXT, Member_Table.urlCouponVoucher.getNameAlias().getNameAsKey());
		}
	}

	public static class MemberDeliverySubscriptionColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<Member> {

		public MemberDeliverySubscriptionColumn(Class<Member> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			// Adds isDeliverySubscriptionMember as a plain INTEGER column.
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.INTEGER, "isDeliverySubscriptionMember");
		}
	}

	public static class MemberGenderColumns extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<Member> {

		public MemberGenderColumns(Class<Member> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			// genderId is declared INTEGER, while useBrandOrderAlgorithm goes through the Boolean
			// lookup.
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.INTEGER, "genderId");
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.get(Boolean.class.getName()), "useBrandOrderAlgorithm");
		}
	}

	public static class MemberGeoBlockageColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<Member> {

		public MemberGeoBlockageColumn(Class<Member> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			// Adds showPopinGeoBlockage as a plain INTEGER column rather than through the Boolean
			// lookup.
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.INTEGER, "showPopinGeoBlockage");
		}
	}

	public static class MemberLastCartColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<Member> {

		public MemberLastCartColumn(Class<Member> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			// Adds hasLastCart as an INTEGER column.
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.INTEGER, "hasLastCart");
		}
	}

	public static class MemberNewCustomerColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<Member> {

		public MemberNewCustomerColumn(Class<Member> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			// Adds isNewCustomer as an INTEGER column.
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.INTEGER, "isNewCustomer");
		}
	}

	public static class MemberOnBoardingColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<Member> {

		public MemberOnBoardingColumn(Class<Member> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			// Adds showOnBoarding as an INTEGER column.
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.INTEGER, "showOnBoarding");
		}
	}

	public static class MemberPasswordColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<Member> {

		public MemberPasswordColumn(Class<Member> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.TEXT, "password");
		}
	}

	public static class MemberPopinInfoColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<Member> {

		public MemberPopinInfoColumn(Class<Member> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			// Adds popinInfo as an INTEGER that references StartupPopinInfoTable(popinId). SQLite
			// checks this reference only when foreign key enforcement is on. Existing member rows
			// start with NULL, which the reference accepts.
			addForeignKeyColumn(com.raizlabs.android.dbflow.sql.SQLiteType.INTEGER, "popinInfo", "StartupPopinInfoTable(popinId)");
		}
	}

	public static class MemberPopinMigratedColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<Member> {

		public MemberPopinMigratedColumn(Class<Member> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			// Adds a Boolean-typed showPopinMigratedMember column.
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.get(Boolean.class.getName()), "showPopinMigratedMember");
		}
	}

	public static class MemberPrivacyPolicyPopinColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<Member> {

		public MemberPrivacyPolicyPopinColumn(Class<Member> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			// Adds showPrivacyPolicyPopin as an INTEGER column.
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.INTEGER, "showPrivacyPolicyPopin");
		}
	}

	public static class MemberSegmentIdColumns extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<Member> {

		public MemberSegmentIdColumns(Class<Member> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			// Adds four INTEGER ids: a daily and a monthly segment, each with a matching
			// sub-segment.
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.INTEGER, "segmentIdDaily");
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.INTEGER, "segmentIdMonthly");
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.INTEGER, "subSegmentIdDaily");
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.INTEGER, "subSegmentIdMonthly");
		}
	}

	public static class MemberSegmentOrderColumns extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<Member> {

		public MemberSegmentOrderColumns(Class<Member> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			// Takes all three names from generated Member_Table properties. All three columns are
			// INTEGER, so birthDate is stored as a number, not as text.
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.INTEGER, Member_Table.segmentId.getNameAlias().getNameAsKey());
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.INTEGER, Member_Table.orderNumber.getNameAlias().getNameAsKey());
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.INTEGER, Member_Table.birthDate.getNameAlias().getNameAsKey());
		}
	}

	public static class MemberVMigrationColumns extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<Member> {

		public MemberVMigrationColumns(Class<Member> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			// Adds an INTEGER vMigrated and a TEXT vToken together.
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.INTEGER, "vMigrated");
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.TEXT, "vToken");
		}
	}

	public static class MemberVpassD25PopinColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<Member> {

		public MemberVpassD25PopinColumn(Class<Member> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			// Adds a Boolean-typed showPopinVpassD25 column.
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.get(Boolean.class.getName()), "showPopinVpassD25");
		}
	}

	public static class ModulePaginationColumns extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<ModuleTable> {

		public ModulePaginationColumns(Class<ModuleTable> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			// paginationExpandButtonWording and paginationCurrentPage are already part of
			// CreateModuleTable's fixed schema. Applying this step to a table rebuilt by that
			// schema would hit duplicate column errors.
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.TEXT, "paginationExpandButtonWording");
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.INTEGER, "paginationCurrentPage");
		}
	}

	public static class ModulePaginationCountColumns extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<ModuleTable> {

		public ModulePaginationCountColumns(Class<ModuleTable> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			// paginationPageBannerMaxCount is also already part of CreateModuleTable's schema. The
			// other three columns here are not in that schema.
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.INTEGER, "paginationPageCount");
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.INTEGER, "paginationFirstPageMaxCount");
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.INTEGER, "paginationPageBannerMaxCount");
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.TEXT, "paginationLoadNextPageWording");
		}
	}

	public static class ModuleRedirectColumns extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<ModuleTable> {

		public ModuleRedirectColumns(Class<ModuleTable> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			// Adds the redirect type, link and text, plus an INTEGER parentModuleId, to the module
			// table.
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.INTEGER, "redirectType");
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.TEXT, "redirectLink");
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.TEXT, "redirectText");
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.INTEGER, "parentModuleId");
		}
	}

	public static class ModuleSectionFamilyColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<ModuleTable> {

		public ModuleSectionFamilyColumn(Class<ModuleTable> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			// Adds a TEXT sectionFamily column to the module table.
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.TEXT, "sectionFamily");
		}
	}

	public static class ModuleTextColumns extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<ModuleTable> {

		public ModuleTextColumns(Class<ModuleTable> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			// Adds seven TEXT columns. The colours are stored as strings, whereas
			// HomeBackgroundUrlColumns stores universeColor as an INTEGER.
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.TEXT, "subtitle");
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.TEXT, "gradientStartColor");
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.TEXT, "gradientEndColor");
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.TEXT, "phoneBackgroundColor");
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.TEXT, "phoneTextColor");
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.TEXT, "tabletBackgroundColor");
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.TEXT, "tabletTextColor");
		}
	}

	public static class OperationBrandAlertColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<Operation> {

		public OperationBrandAlertColumn(Class<Operation> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			// Adds a Boolean-typed isBrandAlert to the Operation table, matching the banner column
			// of the same name.
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.get(Boolean.class.getName()), "isBrandAlert");
		}
	}

	public static class OperationDetailQueueStockColumn extends com.raizlabs.android.dbflow.sql.migration.BaseMigration {

		@Override
		public void migrate(DatabaseWrapper database) {
			// Addresses OperationDetail by literal name. DropOperationAndLegacyTables drops that
			// table, and once it is gone this statement throws.
			database.execSQL("ALTER TABLE OperationDetail ADD COLUMN isQueueStockActive INTEGER");
		}
	}

	public static class OperationExternalLinkColumns extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<Operation> {

		public OperationExternalLinkColumns(Class<Operation> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			// Adds three columns with a _2 suffix: two TEXT and one through the Boolean lookup.
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.TEXT, "externalDestinationURL_2");
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.TEXT, "deepLink_2");
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.get(Boolean.class.getName()), "dynamicBanner_2");
		}
	}

	public static class OperationTemplateColumns extends com.raizlabs.android.dbflow.sql.migration.BaseMigration {

		@Override
		public void migrate(DatabaseWrapper database) {
			// Alters two tables in sequence. If the first statement throws, OperationWrapped is
			// not altered.
			database.execSQL("ALTER TABLE OperationDetail ADD COLUMN template INTEGER");
			database.execSQL("ALTER TABLE OperationWrapped ADD COLUMN categories INTEGER");
		}
	}

	/**
	 * Rebuilds ModuleTable and then BannerTable from the creation queries of their generated
	 * adapters. Both tables lose all their rows and take on the current model schema.
	 */
	public static class RecreateModuleBannerTables extends com.raizlabs.android.dbflow.sql.migration.BaseMigration {

		@Override
		public void migrate(DatabaseWrapper database) {
			// FlowManager.getModelAdapter requires the database to be initialised and ModuleTable
			// to be registered through the generated holder.
			com.raizlabs.android.dbflow.structure.ModelAdapter<ModuleTable> moduleAdapter = FlowManager.getModelAdapter(ModuleTable.class);
			// The drop must come before the creation query for each table, or the creation could
			// find the old table still in place.
			database.execSQL("DROP TABLE IF EXISTS " + moduleAdapter.getTableName());
			database.execSQL(moduleAdapter.getCreationQuery());

			com.raizlabs.android.dbflow.structure.ModelAdapter<BannerTable> bannerAdapter = FlowManager.getModelAdapter(BannerTable.class);
			database.execSQL("DROP TABLE IF EXISTS " + bannerAdapter.getTableName());
			database.execSQL(bannerAdapter.getCreationQuery());
		}
	}

	/**
	 * Performs the same drop-and-create of the module and banner tables as
	 * RecreateModuleBannerTables.
	 */
	public static class RecreateModuleBannerTablesV2 extends com.raizlabs.android.dbflow.sql.migration.BaseMigration {

		@Override
		public void migrate(DatabaseWrapper database) {
			com.raizlabs.android.dbflow.structure.ModelAdapter<ModuleTable> moduleAdapter = FlowManager.getModelAdapter(ModuleTable.class);
			database.execSQL("DROP TABLE IF EXISTS " + moduleAdapter.getTableName());
			database.execSQL(moduleAdapter.getCreationQuery());

			com.raizlabs.android.dbflow.structure.ModelAdapter<BannerTable> bannerAdapter = FlowManager.getModelAdapter(BannerTable.class);
			database.execSQL("DROP TABLE IF EXISTS " + bannerAdapter.getTableName());
			database.execSQL(bannerAdapter.getCreationQuery());
		}
	}

	public static class RecreateOperationTable extends com.raizlabs.android.dbflow.sql.migration.BaseMigration {

		@Override
		public void migrate(DatabaseWrapper database) {
			// Rebuilds the Operation table from its model adapter rather than from an
			// Operation_Table instance. Existing rows are discarded.
			com.raizlabs.android.dbflow.structure.ModelAdapter<Operation> operationAdapter = FlowManager.getModelAdapter(Operation.class);
			database.execSQL("DROP TABLE IF EXISTS " + operationAdapter.getTableName());
			database.execSQL(operationAdapter.getCreationQuery());
		}
	}

	public static class StartupPopinRedirectLinkColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<StartupPopinInfoTable> {

		public StartupPopinRedirectLinkColumn(Class<StartupPopinInfoTable> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			// Adds a TEXT redirectLink column to the table mapped from StartupPopinInfoTable.
			addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.TEXT, "redirectLink");
		}
	}

	/**
	 * Must run before getDatabase or any migration that queries FlowManager. It builds a config
	 * that gives this database class the file name NAME.
	 */
	public static void initDatabase(Context context) {
		DatabaseConfig databaseConfig = DatabaseConfig.builder(AppDatabase.class)
			.databaseName(AppDatabase.NAME)
			.build();

		// Combines the generated holder and the config into one FlowConfig, so the name in
		// databaseConfig applies to the database that the holder defines for AppDatabase.
		FlowManager.init(
			new com.raizlabs.android.dbflow.config.FlowConfig.Builder(context)
				.addDatabaseHolder(VpCoreDatabaseGeneratedDatabaseHolder.class)
				.addDatabaseConfig(databaseConfig)
				.build()
		);
	}

}
