/*
 * Builds and hands out the presenters and list adapters that screens, fragments and one dialog
 * receive through ActivityComponent. The outer component is created with Builder from an
 * ApplicationComponent, and that component's dataManager() is the only dependency passed to any
 * presenter factory or constructor here. Presenters wrapped in DoubleCheck during initialize are
 * made once, on first use, and then shared by every screen injected through the same component
 * instance. The get...Presenter helpers and the adapters build a new object on every injection.
 * Callers get an ActivityComponentImpl from activityComponent(...) and call an inject overload,
 * which writes fields through the matching _MembersInjector helpers.
 */
package com.quatalia.farmxtension.injection.component;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.injection.module.ActivityModule;
import com.quatalia.farmxtension.ui.adapter.ActivityRecommendationDetailAdapter;
import com.quatalia.farmxtension.ui.adapter.AgriCalendarAdapter;
import com.quatalia.farmxtension.ui.adapter.AoAdapter;
import com.quatalia.farmxtension.ui.adapter.CoachingAdapter;
import com.quatalia.farmxtension.ui.adapter.CoachingDetailAdapter;
import com.quatalia.farmxtension.ui.adapter.ExpenseAdapter;
import com.quatalia.farmxtension.ui.adapter.FarmNumberAdapter;
import com.quatalia.farmxtension.ui.adapter.FinanceAdapter;
import com.quatalia.farmxtension.ui.adapter.FinanceCalendarAdapter;
import com.quatalia.farmxtension.ui.adapter.ForecastAdapter;
import com.quatalia.farmxtension.ui.adapter.MainEventAdapter;
import com.quatalia.farmxtension.ui.adapter.MainEventAdapterNewUI;
import com.quatalia.farmxtension.ui.adapter.MainEventMenuAdapterNewUI;
import com.quatalia.farmxtension.ui.adapter.MoneyAdapter;
import com.quatalia.farmxtension.ui.adapter.MoneyDetailAdapter;
import com.quatalia.farmxtension.ui.adapter.MonthSelectorAdapter;
import com.quatalia.farmxtension.ui.adapter.NurseryAdapter;
import com.quatalia.farmxtension.ui.adapter.PickFarmerAdapter;
import com.quatalia.farmxtension.ui.adapter.PriceInfoAdapter;
import com.quatalia.farmxtension.ui.adapter.ReportAdapter;
import com.quatalia.farmxtension.ui.adapter.SearchEventAdapterNew;
import com.quatalia.farmxtension.ui.adapter.TrainingAdapter;
import com.quatalia.farmxtension.ui.agri_calendar.AgriCalAddPresenter;
import com.quatalia.farmxtension.ui.agri_calendar.AgriCalPresenter;
import com.quatalia.farmxtension.ui.agri_calendar.AgriCalendarActivity;
import com.quatalia.farmxtension.ui.agri_calendar.AgriCalendarActivity_MembersInjector;
import com.quatalia.farmxtension.ui.agri_calendar.AgriCalendarAddActivity;
import com.quatalia.farmxtension.ui.agri_calendar.AgriCalendarAddActivity_MembersInjector;
import com.quatalia.farmxtension.ui.ao_monitoring.AoListActivity;
import com.quatalia.farmxtension.ui.ao_monitoring.AoListActivity_MembersInjector;
import com.quatalia.farmxtension.ui.ao_monitoring.AoListPresenter;
import com.quatalia.farmxtension.ui.ao_monitoring.AoPresenter;
import com.quatalia.farmxtension.ui.ao_monitoring.AoQuestionPresenter;
import com.quatalia.farmxtension.ui.ao_monitoring.AoQuizActivity;
import com.quatalia.farmxtension.ui.ao_monitoring.AoQuizActivity_MembersInjector;
import com.quatalia.farmxtension.ui.ao_monitoring.AoQuizPresenter;
import com.quatalia.farmxtension.ui.ao_monitoring.FailReasonPresenter;
import com.quatalia.farmxtension.ui.ao_monitoring.QuestionFragment;
import com.quatalia.farmxtension.ui.ao_monitoring.QuestionFragment_MembersInjector;
import com.quatalia.farmxtension.ui.ao_monitoring.QuizStartFragment;
import com.quatalia.farmxtension.ui.ao_monitoring.QuizStartFragment_MembersInjector;
import com.quatalia.farmxtension.ui.barcode.BarcodeActivity;
import com.quatalia.farmxtension.ui.barcode.BarcodeActivity_MembersInjector;
import com.quatalia.farmxtension.ui.barcode.BarcodePresenter;
import com.quatalia.farmxtension.ui.barcode.BarcodePresenter_Factory;
import com.quatalia.farmxtension.ui.coaching.CoachingAddActivity;
import com.quatalia.farmxtension.ui.coaching.CoachingAddActivity_MembersInjector;
import com.quatalia.farmxtension.ui.coaching.CoachingDetailPresenter;
import com.quatalia.farmxtension.ui.coaching.CoachingFdpAddActivity;
import com.quatalia.farmxtension.ui.coaching.CoachingFdpAddActivity_MembersInjector;
import com.quatalia.farmxtension.ui.coaching.CoachingListActivity;
import com.quatalia.farmxtension.ui.coaching.CoachingListActivity_MembersInjector;
import com.quatalia.farmxtension.ui.coaching.CoachingListPresenter;
import com.quatalia.farmxtension.ui.coaching.CoachingPresenter;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;
import com.quatalia.farmxtension.ui.common.TrackingPresenter_Factory;
import com.quatalia.farmxtension.ui.customer.CustomerAddActivity;
import com.quatalia.farmxtension.ui.customer.CustomerAddActivity_MembersInjector;
import com.quatalia.farmxtension.ui.customer.CustomerDetailActivity;
import com.quatalia.farmxtension.ui.customer.CustomerDetailPresenter;
import com.quatalia.farmxtension.ui.customer.CustomerDetailPresenter_Factory;
import com.quatalia.farmxtension.ui.customer.CustomerFarmerFragment;
import com.quatalia.farmxtension.ui.customer.CustomerFarmerFragment_MembersInjector;
import com.quatalia.farmxtension.ui.customer.CustomerInfoFragment;
import com.quatalia.farmxtension.ui.customer.CustomerInfoFragment_MembersInjector;
import com.quatalia.farmxtension.ui.customer.CustomerPresenter;
import com.quatalia.farmxtension.ui.customer.CustomerPresenter_Factory;
import com.quatalia.farmxtension.ui.customer.CustomerTrainingFragment;
import com.quatalia.farmxtension.ui.customer.CustomerTrainingFragment_MembersInjector;
import com.quatalia.farmxtension.ui.customer.CustomerTransactionFragment;
import com.quatalia.farmxtension.ui.customer.CustomerTransactionFragment_MembersInjector;
import com.quatalia.farmxtension.ui.customer.FarmerSelectorFragment;
import com.quatalia.farmxtension.ui.customer.FarmerSelectorFragment_MembersInjector;
import com.quatalia.farmxtension.ui.demoplot.DemoplotActionHistoryActivity;
import com.quatalia.farmxtension.ui.demoplot.DemoplotActionHistoryActivity_MembersInjector;
import com.quatalia.farmxtension.ui.demoplot.DemoplotActivity;
import com.quatalia.farmxtension.ui.demoplot.DemoplotActivity_MembersInjector;
import com.quatalia.farmxtension.ui.demoplot.DemoplotDetailActivity;
import com.quatalia.farmxtension.ui.demoplot.DemoplotDetailActivity_MembersInjector;
import com.quatalia.farmxtension.ui.demoplot.DemoplotDetailPresenter;
import com.quatalia.farmxtension.ui.demoplot.DemoplotDetailPresenter_Factory;
import com.quatalia.farmxtension.ui.demoplot.DemoplotPresenter;
import com.quatalia.farmxtension.ui.demoplot.DemoplotPresenter_Factory;
import com.quatalia.farmxtension.ui.detail_action_plan.DetailActionPlanActivity;
import com.quatalia.farmxtension.ui.detail_action_plan.DetailActionPlanActivity_MembersInjector;
import com.quatalia.farmxtension.ui.expense.ExpenseAddActivity;
import com.quatalia.farmxtension.ui.expense.ExpenseAddActivity_MembersInjector;
import com.quatalia.farmxtension.ui.expense.ExpenseAddPresenter;
import com.quatalia.farmxtension.ui.expense.ExpenseCategoryPresenter;
import com.quatalia.farmxtension.ui.expense.ExpenseListActivity;
import com.quatalia.farmxtension.ui.expense.ExpenseListActivity_MembersInjector;
import com.quatalia.farmxtension.ui.expense.ExpensePresenter;
import com.quatalia.farmxtension.ui.export.ExportActivity;
import com.quatalia.farmxtension.ui.export.ExportActivity_MembersInjector;
import com.quatalia.farmxtension.ui.export.ExportPresenter;
import com.quatalia.farmxtension.ui.export.ExportPresenter_Factory;
import com.quatalia.farmxtension.ui.farmer.LookupFarmerPresenter;
import com.quatalia.farmxtension.ui.farmer.LookupFarmerPresenter_Factory;
import com.quatalia.farmxtension.ui.farmer_profile.EditProfileActivity;
import com.quatalia.farmxtension.ui.farmer_profile.EditProfileActivity_MembersInjector;
import com.quatalia.farmxtension.ui.farmer_profile.FarmerProfileActivity;
import com.quatalia.farmxtension.ui.farmer_profile.FarmerProfileActivity_MembersInjector;
import com.quatalia.farmxtension.ui.farmer_profile.FarmerProfilePresenter;
import com.quatalia.farmxtension.ui.farmer_profile.FarmerProfilePresenter_Factory;
import com.quatalia.farmxtension.ui.field_agent.FieldAgentActivity;
import com.quatalia.farmxtension.ui.field_agent.FieldAgentActivity_MembersInjector;
import com.quatalia.farmxtension.ui.field_agent.FieldAgentPresenter;
import com.quatalia.farmxtension.ui.field_agent.FieldAgentPresenter_Factory;
import com.quatalia.farmxtension.ui.finance.FinanceActivity;
import com.quatalia.farmxtension.ui.finance.FinanceExpenseFragment;
import com.quatalia.farmxtension.ui.finance.FinanceExpenseFragment_MembersInjector;
import com.quatalia.farmxtension.ui.finance.FinanceExpensePresenter;
import com.quatalia.farmxtension.ui.finance.FinanceExpensePresenter_Factory;
import com.quatalia.farmxtension.ui.finance.FinancePresenter;
import com.quatalia.farmxtension.ui.finance.FinancePresenter_Factory;
import com.quatalia.farmxtension.ui.finance.FinanceProfitLossFragment;
import com.quatalia.farmxtension.ui.finance.FinanceProfitLossFragment_MembersInjector;
import com.quatalia.farmxtension.ui.finance.FinanceProfitPresenter;
import com.quatalia.farmxtension.ui.finance.FinanceProfitPresenter_Factory;
import com.quatalia.farmxtension.ui.finance.FinanceTransactionFragment;
import com.quatalia.farmxtension.ui.finance.FinanceTransactionFragment_MembersInjector;
import com.quatalia.farmxtension.ui.financial_calendar.DownloadReportDialog;
import com.quatalia.farmxtension.ui.financial_calendar.FinancialCalendarActivity;
import com.quatalia.farmxtension.ui.financial_calendar.FinancialCalendarActivity_MembersInjector;
import com.quatalia.farmxtension.ui.financial_calendar.FinancialCalendarChartActivity;
import com.quatalia.farmxtension.ui.financial_calendar.FinancialCalendarChartActivity_MembersInjector;
import com.quatalia.farmxtension.ui.financial_calendar.FinancialCalendarDetailActivity;
import com.quatalia.farmxtension.ui.financial_calendar.FinancialCalendarDetailActivity_MembersInjector;
import com.quatalia.farmxtension.ui.financial_calendar.FinancialPresenter;
import com.quatalia.farmxtension.ui.forecast.ForecastActivity;
import com.quatalia.farmxtension.ui.forecast.ForecastActivity_MembersInjector;
import com.quatalia.farmxtension.ui.forecast.ForecastPresenter;
import com.quatalia.farmxtension.ui.forecast.ForecastPresenter_Factory;
import com.quatalia.farmxtension.ui.garden_detail.GardenDetailActivity;
import com.quatalia.farmxtension.ui.garden_detail.GardenDetailActivity_MembersInjector;
import com.quatalia.farmxtension.ui.garden_detail.GardenDetailPresenter;
import com.quatalia.farmxtension.ui.garden_detail.GardenDetailPresenter_Factory;
import com.quatalia.farmxtension.ui.garden_profile.GardenProfileActivity;
import com.quatalia.farmxtension.ui.garden_profile.GardenProfileActivity_MembersInjector;
import com.quatalia.farmxtension.ui.garden_profile.GardenProfilePresenter;
import com.quatalia.farmxtension.ui.garden_profile.GardenProfilePresenter_Factory;
import com.quatalia.farmxtension.ui.knowledge_manual.KnowledgeManualActivity;
import com.quatalia.farmxtension.ui.knowledge_manual.KnowledgeManualActivity_MembersInjector;
import com.quatalia.farmxtension.ui.knowledge_manual.KnowledgeManualPresenter;
import com.quatalia.farmxtension.ui.knowledge_manual.KnowledgeManualPresenter_Factory;
import com.quatalia.farmxtension.ui.knowledge_video.KnowledgeVideoActivity;
import com.quatalia.farmxtension.ui.knowledge_video.KnowledgeVideoActivity_MembersInjector;
import com.quatalia.farmxtension.ui.knowledge_video.KnowledgeVideoPresenter;
import com.quatalia.farmxtension.ui.knowledge_video.KnowledgeVideoPresenter_Factory;
import com.quatalia.farmxtension.ui.main.DashboardFragment;
import com.quatalia.farmxtension.ui.main.DashboardFragment_MembersInjector;
import com.quatalia.farmxtension.ui.main.MainActivity2;
import com.quatalia.farmxtension.ui.main.MainActivity2_MembersInjector;
import com.quatalia.farmxtension.ui.main.MainPresenter;
import com.quatalia.farmxtension.ui.main.MainPresenter_Factory;
import com.quatalia.farmxtension.ui.main.ReferencePresenter;
import com.quatalia.farmxtension.ui.main.ReferencePresenter_Factory;
import com.quatalia.farmxtension.ui.main.SettingFragment;
import com.quatalia.farmxtension.ui.main_events.MainEventMenuActivityNewUI;
import com.quatalia.farmxtension.ui.main_events.MainEventMenuActivityNewUI_MembersInjector;
import com.quatalia.farmxtension.ui.main_events.MainEventMenuPresenter;
import com.quatalia.farmxtension.ui.main_events.MainEventsActivityNewUI;
import com.quatalia.farmxtension.ui.main_events.MainEventsActivityNewUI_MembersInjector;
import com.quatalia.farmxtension.ui.main_events.MainEventsPresenter;
import com.quatalia.farmxtension.ui.money.MoneyActivity;
import com.quatalia.farmxtension.ui.money.MoneyActivity_MembersInjector;
import com.quatalia.farmxtension.ui.money.MoneyInAddActivity;
import com.quatalia.farmxtension.ui.money.MoneyInAddActivity_MembersInjector;
import com.quatalia.farmxtension.ui.money.MoneyInAddPresenter;
import com.quatalia.farmxtension.ui.money.MoneyPresenter;
import com.quatalia.farmxtension.ui.news.NewsActivity;
import com.quatalia.farmxtension.ui.news.NewsActivity_MembersInjector;
import com.quatalia.farmxtension.ui.news.NewsPresenter;
import com.quatalia.farmxtension.ui.news.NewsPresenter_Factory;
import com.quatalia.farmxtension.ui.news_detail.NewsDetailActivity;
import com.quatalia.farmxtension.ui.news_detail.NewsDetailActivity_MembersInjector;
import com.quatalia.farmxtension.ui.news_detail.NewsDetailPresenter;
import com.quatalia.farmxtension.ui.news_detail.NewsDetailPresenter_Factory;
import com.quatalia.farmxtension.ui.nursery.NurseryAddActivity;
import com.quatalia.farmxtension.ui.nursery.NurseryAddActivity_MembersInjector;
import com.quatalia.farmxtension.ui.nursery.NurseryAddPresenter;
import com.quatalia.farmxtension.ui.nursery.NurseryAddPresenter_Factory;
import com.quatalia.farmxtension.ui.nursery.NurseryListPresenter;
import com.quatalia.farmxtension.ui.nursery.NurseryListPresenter_Factory;
import com.quatalia.farmxtension.ui.price_info.PriceInfoActivity;
import com.quatalia.farmxtension.ui.price_info.PriceInfoActivity_MembersInjector;
import com.quatalia.farmxtension.ui.price_info.PriceInfoPresenter;
import com.quatalia.farmxtension.ui.price_info.PriceInfoPresenter_Factory;
import com.quatalia.farmxtension.ui.priceinfonew.PriceInfoNewActivity;
import com.quatalia.farmxtension.ui.priceinfonew.PriceInfoNewActivity_MembersInjector;
import com.quatalia.farmxtension.ui.priceinfonew.PriceInfoNewPresenter;
import com.quatalia.farmxtension.ui.priceinfonew.PriceInfoNewPresenter_Factory;
import com.quatalia.farmxtension.ui.questioner.SearchEventsActivity;
import com.quatalia.farmxtension.ui.questioner.SearchEventsActivity_MembersInjector;
import com.quatalia.farmxtension.ui.questioner.SearchEventsPresenter;
import com.quatalia.farmxtension.ui.report.ReportActivity;
import com.quatalia.farmxtension.ui.report.ReportChartFragment;
import com.quatalia.farmxtension.ui.report.ReportChartFragment_MembersInjector;
import com.quatalia.farmxtension.ui.report.ReportChartPresenter;
import com.quatalia.farmxtension.ui.report.ReportChartPresenter_Factory;
import com.quatalia.farmxtension.ui.report.ReportDetailFragment;
import com.quatalia.farmxtension.ui.report.ReportDetailFragment_MembersInjector;
import com.quatalia.farmxtension.ui.report.ReportPresenter;
import com.quatalia.farmxtension.ui.report.ReportPresenter_Factory;
import com.quatalia.farmxtension.ui.restore.RestoreDatabaseActivity;
import com.quatalia.farmxtension.ui.restore.RestoreDatabaseActivity_MembersInjector;
import com.quatalia.farmxtension.ui.restore.RestorePresenter;
import com.quatalia.farmxtension.ui.restore.RestorePresenter_Factory;
import com.quatalia.farmxtension.ui.restore.adapter.RestoreAdapter;
import com.quatalia.farmxtension.ui.review_events.ReviewEventsActivity;
import com.quatalia.farmxtension.ui.review_events.ReviewEventsActivity_MembersInjector;
import com.quatalia.farmxtension.ui.review_events.ReviewEventsPresenter;
import com.quatalia.farmxtension.ui.signin.SigninActivity;
import com.quatalia.farmxtension.ui.signin.SigninActivity_MembersInjector;
import com.quatalia.farmxtension.ui.sme_profile.SmeProfileActivity;
import com.quatalia.farmxtension.ui.sme_profile.SmeProfileActivity_MembersInjector;
import com.quatalia.farmxtension.ui.sme_profile.SmeProfilePresenter;
import com.quatalia.farmxtension.ui.sme_profile.SmeProfilePresenter_Factory;
import com.quatalia.farmxtension.ui.sub_events.SubEventsActivity;
import com.quatalia.farmxtension.ui.sub_events.SubEventsActivity_MembersInjector;
import com.quatalia.farmxtension.ui.sub_events.SubEventsPresenter;
import com.quatalia.farmxtension.ui.supplier.SupplierAddActivity;
import com.quatalia.farmxtension.ui.supplier.SupplierAddActivity_MembersInjector;
import com.quatalia.farmxtension.ui.supplier.SupplierAddPresenter;
import com.quatalia.farmxtension.ui.supplier.SupplierAddPresenter_Factory;
import com.quatalia.farmxtension.ui.synchronize.SyncActivity;
import com.quatalia.farmxtension.ui.synchronize.SyncActivity_MembersInjector;
import com.quatalia.farmxtension.ui.synchronize.SyncPresenter;
import com.quatalia.farmxtension.ui.synchronize.SyncPresenter_Factory;
import com.quatalia.farmxtension.ui.ticket.CustomTicketActivity;
import com.quatalia.farmxtension.ui.ticket.CustomTicketActivity_MembersInjector;
import com.quatalia.farmxtension.ui.training.TrainingActivity;
import com.quatalia.farmxtension.ui.training.TrainingActivity_MembersInjector;
import com.quatalia.farmxtension.ui.training.TrainingPresenter;
import com.quatalia.farmxtension.ui.training.TrainingPresenter_Factory;
import com.quatalia.farmxtension.ui.update_password.UpdatePasswordActivity;
import com.quatalia.farmxtension.ui.update_password.UpdatePasswordActivity_MembersInjector;
import com.quatalia.farmxtension.ui.update_password.UpdatePasswordPresenter;
import com.quatalia.farmxtension.ui.update_password.UpdatePasswordPresenter_Factory;
import com.quatalia.farmxtension.ui.view_event.ViewEventActivity;
import com.quatalia.farmxtension.ui.view_event.ViewEventActivity_MembersInjector;
import com.quatalia.farmxtension.ui.view_event.ViewEventPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one memoizing provider for each shared presenter. ActivityComponentImpl is a non-static
 * inner class, so every activity component made from one instance reads these same provider
 * fields. A presenter shared here therefore outlives any single screen and lives as long as this
 * object is kept.
 */
public final class DaggerConfigPersistentComponent implements ConfigPersistentComponent {
  /**
   * Feeds every shared presenter factory created in initialize. It does not cache: each get() asks
   * applicationComponent.dataManager() again and throws if that returns null.
   */
  private com_quatalia_farmxtension_injection_component_ApplicationComponent_dataManager dataManagerProvider;
  /**
   * Shared by many screens below, under field names such as mTrackPresenter or tracker. Because it
   * is memoized, MainActivity2 and SyncActivity injected from the same component receive the
   * identical TrackingPresenter object, so any state it holds carries across those screens.
   */
  private Provider<TrackingPresenter> trackingPresenterProvider;
  private Provider<ForecastPresenter> forecastPresenterProvider;
  private Provider<PriceInfoPresenter> priceInfoPresenterProvider;
  private Provider<NewsDetailPresenter> newsDetailPresenterProvider;
  private Provider<MainPresenter> mainPresenterProvider;
  private Provider<BarcodePresenter> barcodePresenterProvider;
  private Provider<FieldAgentPresenter> fieldAgentPresenterProvider;
  /**
   * Read by both FarmerProfileActivity and EditProfileActivity, so the two screens hold one
   * FarmerProfilePresenter object within a component.
   */
  private Provider<FarmerProfilePresenter> farmerProfilePresenterProvider;
  private Provider<SyncPresenter> syncPresenterProvider;
  /**
   * Read by TrainingActivity and CustomerTrainingFragment, so both get the same TrainingPresenter
   * object.
   */
  private Provider<TrainingPresenter> trainingPresenterProvider;
  private Provider<KnowledgeVideoPresenter> knowledgeVideoPresenterProvider;
  private Provider<KnowledgeManualPresenter> knowledgeManualPresenterProvider;
  private Provider<UpdatePasswordPresenter> updatePasswordPresenterProvider;
  private Provider<NewsPresenter> newsPresenterProvider;
  /**
   * Read by CustomerAddActivity, FarmerSelectorFragment and CoachingListActivity, which all share
   * one CustomerPresenter.
   */
  private Provider<CustomerPresenter> customerPresenterProvider;
  /**
   * Shared by CustomerAddActivity, as its lookup presenter, and by CustomerFarmerFragment.
   */
  private Provider<LookupFarmerPresenter> lookupFarmerPresenterProvider;
  private Provider<CustomerDetailPresenter> customerDetailPresenterProvider;
  /**
   * Shared by CustomerTransactionFragment and FinanceTransactionFragment, which each get their own
   * FinanceAdapter but the same presenter.
   */
  private Provider<FinancePresenter> financePresenterProvider;
  private Provider<SupplierAddPresenter> supplierAddPresenterProvider;
  private Provider<FinanceProfitPresenter> financeProfitPresenterProvider;
  private Provider<FinanceExpensePresenter> financeExpensePresenterProvider;
  private Provider<SmeProfilePresenter> smeProfilePresenterProvider;
  /**
   * Read in only one place, by SmeProfileActivity as its list presenter.
   */
  private Provider<NurseryListPresenter> nurseryListPresenterProvider;
  private Provider<NurseryAddPresenter> nurseryAddPresenterProvider;
  private Provider<ReferencePresenter> referencePresenterProvider;
  private Provider<ReportChartPresenter> reportChartPresenterProvider;
  private Provider<ReportPresenter> reportPresenterProvider;
  private Provider<ExportPresenter> exportPresenterProvider;
  private Provider<GardenProfilePresenter> gardenProfilePresenterProvider;
  private Provider<GardenDetailPresenter> gardenDetailPresenterProvider;
  private Provider<DemoplotPresenter> demoplotPresenterProvider;
  /**
   * Shared by DemoplotDetailActivity and DemoplotActionHistoryActivity.
   */
  private Provider<DemoplotDetailPresenter> demoplotDetailPresenterProvider;
  private Provider<RestorePresenter> restorePresenterProvider;
  /**
   * This holds the SigninPresenter from the newsignin package. Only SigninActivity receives it.
   */
  private Provider<com.quatalia.farmxtension.ui.newsignin.SigninPresenter> signinPresenterProvider2;
  /**
   * Read by ActivityComponentImpl's get...Presenter helpers, which call dataManager() on it
   * directly instead of going through dataManagerProvider. It is assigned only in the constructor,
   * from the builder.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Private, so Builder.build() is the only way to create an instance, and the builder's null
   * checks on applicationComponent have already run. The field is stored before initialize;
   * initialize reads builder.applicationComponent, which is the same object.
   */
  private DaggerConfigPersistentComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  /**
   * Starts the usual sequence builder().applicationComponent(app).build(). The build() step fails
   * if the applicationComponent step was skipped.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only wires providers; no presenter is constructed here. DoubleCheck.provider wraps each
   * factory so that its first get() builds the presenter and later get() calls return that same
   * object, with locking so that concurrent first calls still yield a single instance. As a
   * result, a null from dataManager() shows up at the first injection that needs that presenter,
   * not at build().
   */
  private void initialize(final Builder builder) {
    // Must run before the lines below, because every factory created there captures this provider.
    // If it were moved after them, those factories would receive null.
    this.dataManagerProvider = new com_quatalia_farmxtension_injection_component_ApplicationComponent_dataManager(builder.applicationComponent);
    // Each following line has the same shape: a factory that takes only dataManagerProvider,
    // wrapped once in DoubleCheck, so each presenter type has exactly one instance per component.
    this.trackingPresenterProvider = DoubleCheck.provider(TrackingPresenter_Factory.create(dataManagerProvider));
    this.forecastPresenterProvider = DoubleCheck.provider(ForecastPresenter_Factory.create(dataManagerProvider));
    this.priceInfoPresenterProvider = DoubleCheck.provider(PriceInfoPresenter_Factory.create(dataManagerProvider));
    this.newsDetailPresenterProvider = DoubleCheck.provider(NewsDetailPresenter_Factory.create(dataManagerProvider));
    this.mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create(dataManagerProvider));
    this.barcodePresenterProvider = DoubleCheck.provider(BarcodePresenter_Factory.create(dataManagerProvider));
    this.fieldAgentPresenterProvider = DoubleCheck.provider(FieldAgentPresenter_Factory.create(dataManagerProvider));
    this.farmerProfilePresenterProvider = DoubleCheck.provider(FarmerProfilePresenter_Factory.create(dataManagerProvider));
    this.syncPresenterProvider = DoubleCheck.provider(SyncPresenter_Factory.create(dataManagerProvider));
    this.trainingPresenterProvider = DoubleCheck.provider(TrainingPresenter_Factory.create(dataManagerProvider));
    this.knowledgeVideoPresenterProvider = DoubleCheck.provider(KnowledgeVideoPresenter_Factory.create(dataManagerProvider));
    this.knowledgeManualPresenterProvider = DoubleCheck.provider(KnowledgeManualPresenter_Factory.create(dataManagerProvider));
    this.updatePasswordPresenterProvider = DoubleCheck.provider(UpdatePasswordPresenter_Factory.create(dataManagerProvider));
    this.newsPresenterProvider = DoubleCheck.provider(NewsPresenter_Factory.create(dataManagerProvider));
    this.customerPresenterProvider = DoubleCheck.provider(CustomerPresenter_Factory.create(dataManagerProvider));
    this.lookupFarmerPresenterProvider = DoubleCheck.provider(LookupFarmerPresenter_Factory.create(dataManagerProvider));
    this.customerDetailPresenterProvider = DoubleCheck.provider(CustomerDetailPresenter_Factory.create(dataManagerProvider));
    this.financePresenterProvider = DoubleCheck.provider(FinancePresenter_Factory.create(dataManagerProvider));
    this.supplierAddPresenterProvider = DoubleCheck.provider(SupplierAddPresenter_Factory.create(dataManagerProvider));
    this.financeProfitPresenterProvider = DoubleCheck.provider(FinanceProfitPresenter_Factory.create(dataManagerProvider));
    this.financeExpensePresenterProvider = DoubleCheck.provider(FinanceExpensePresenter_Factory.create(dataManagerProvider));
    this.smeProfilePresenterProvider = DoubleCheck.provider(SmeProfilePresenter_Factory.create(dataManagerProvider));
    this.nurseryListPresenterProvider = DoubleCheck.provider(NurseryListPresenter_Factory.create(dataManagerProvider));
    this.nurseryAddPresenterProvider = DoubleCheck.provider(NurseryAddPresenter_Factory.create(dataManagerProvider));
    this.referencePresenterProvider = DoubleCheck.provider(ReferencePresenter_Factory.create(dataManagerProvider));
    this.reportChartPresenterProvider = DoubleCheck.provider(ReportChartPresenter_Factory.create(dataManagerProvider));
    this.reportPresenterProvider = DoubleCheck.provider(ReportPresenter_Factory.create(dataManagerProvider));
    this.exportPresenterProvider = DoubleCheck.provider(ExportPresenter_Factory.create(dataManagerProvider));
    this.gardenProfilePresenterProvider = DoubleCheck.provider(GardenProfilePresenter_Factory.create(dataManagerProvider));
    this.gardenDetailPresenterProvider = DoubleCheck.provider(GardenDetailPresenter_Factory.create(dataManagerProvider));
    this.demoplotPresenterProvider = DoubleCheck.provider(DemoplotPresenter_Factory.create(dataManagerProvider));
    this.demoplotDetailPresenterProvider = DoubleCheck.provider(DemoplotDetailPresenter_Factory.create(dataManagerProvider));
    this.restorePresenterProvider = DoubleCheck.provider(RestorePresenter_Factory.create(dataManagerProvider));
    // Refers to the newsignin presenter and its factory by full package name because this file
    // imports neither. Like the others, it depends only on dataManagerProvider.
    this.signinPresenterProvider2 = DoubleCheck.provider(com.quatalia.farmxtension.ui.newsignin.SigninPresenter_Factory.create(dataManagerProvider));
  }

  /**
   * Returns a new ActivityComponentImpl on every call, but all of them share this component's
   * memoized providers. Two activities given separate activity components still receive the same
   * scoped presenters; only the unscoped presenters and the adapters differ per injection.
   */
  @Override
  public ActivityComponent activityComponent(ActivityModule activityModule) {
    return new ActivityComponentImpl(activityModule);
  }

  /**
   * Collects the one required input. build() may be called more than once, and each call yields a
   * separate component with its own set of shared presenters, even when the same
   * ApplicationComponent is used.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null immediately, so a bad argument fails at this call rather than at the first
      // injection.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ConfigPersistentComponent build() {
      // Fails if applicationComponent(...) was never called. Otherwise the field would still be
      // null and every provider and helper would later dereference it.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerConfigPersistentComponent(this);
    }
  }

  /**
   * Performs field injection for the screen, fragment and dialog types declared in
   * ActivityComponent. Each non-empty inject overload forwards to a private helper that assigns
   * fields one at a time through the type's _MembersInjector and returns the same instance. This
   * class has no fields of its own: scoped presenters come from the outer component's fields, and
   * unscoped ones come from the helpers at the bottom.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private ActivityComponentImpl(ActivityModule activityModule) {
    }

    @Override
    public void inject(MainEventsActivityNewUI mainEventsActivityNewUI) {
      injectMainEventsActivityNewUI(mainEventsActivityNewUI);
    }

    @Override
    public void inject(MainEventMenuActivityNewUI mainEventMenuActivityNewUI) {
      injectMainEventMenuActivityNewUI(mainEventMenuActivityNewUI);
    }

    @Override
    public void inject(SearchEventsActivity activity) {
      injectSearchEventsActivity(activity);
    }

    @Override
    public void inject(ForecastActivity activity) {
      injectForecastActivity(activity);
    }

    @Override
    public void inject(SubEventsActivity activity) {
      injectSubEventsActivity(activity);
    }

    @Override
    public void inject(PriceInfoActivity activity) {
      injectPriceInfoActivity(activity);
    }

    @Override
    public void inject(NewsDetailActivity activity) {
      injectNewsDetailActivity(activity);
    }

    /**
     * Routes to the helper that takes the newsignin presenter from signinPresenterProvider2,
     * together with the shared tracker.
     */
    @Override
    public void inject(SigninActivity activity) {
      injectSigninActivity(activity);
    }

    @Override
    public void inject(MainActivity2 activity) {
      injectMainActivity2(activity);
    }

    @Override
    public void inject(BarcodeActivity activity) {
      injectBarcodeActivity(activity);
    }

    @Override
    public void inject(FieldAgentActivity activity) {
      injectFieldAgentActivity(activity);
    }

    @Override
    public void inject(FarmerProfileActivity activity) {
      injectFarmerProfileActivity(activity);
    }

    @Override
    public void inject(SyncActivity activity) {
      injectSyncActivity(activity);
    }

    @Override
    public void inject(TrainingActivity activity) {
      injectTrainingActivity(activity);
    }

    @Override
    public void inject(KnowledgeVideoActivity activity) {
      injectKnowledgeVideoActivity(activity);
    }

    @Override
    public void inject(KnowledgeManualActivity activity) {
      injectKnowledgeManualActivity(activity);
    }

    @Override
    public void inject(UpdatePasswordActivity activity) {
      injectUpdatePasswordActivity(activity);
    }

    @Override
    public void inject(CustomerAddActivity activity) {
      injectCustomerAddActivity(activity);
    }

    @Override
    public void inject(CustomerInfoFragment fragment) {
      injectCustomerInfoFragment(fragment);
    }

    @Override
    public void inject(CustomerTrainingFragment fragment) {
      injectCustomerTrainingFragment(fragment);
    }

    @Override
    public void inject(CustomerTransactionFragment fragment) {
      injectCustomerTransactionFragment(fragment);
    }

    @Override
    public void inject(CustomerFarmerFragment fragment) {
      injectCustomerFarmerFragment(fragment);
    }

    @Override
    public void inject(SupplierAddActivity activity) {
      injectSupplierAddActivity(activity);
    }

    @Override
    public void inject(FinanceProfitLossFragment fragment) {
      injectFinanceProfitLossFragment(fragment);
    }

    @Override
    public void inject(FinanceTransactionFragment fragment) {
      injectFinanceTransactionFragment(fragment);
    }

    @Override
    public void inject(FinanceExpenseFragment fragment) {
      injectFinanceExpenseFragment(fragment);
    }

    @Override
    public void inject(ExpenseListActivity activity) {
      injectExpenseListActivity(activity);
    }

    @Override
    public void inject(ExpenseAddActivity activity) {
      injectExpenseAddActivity(activity);
    }

    @Override
    public void inject(AoListActivity activity) {
      injectAoListActivity(activity);
    }

    @Override
    public void inject(AoQuizActivity activity) {
      injectAoQuizActivity(activity);
    }

    @Override
    public void inject(QuizStartFragment fragment) {
      injectQuizStartFragment(fragment);
    }

    @Override
    public void inject(QuestionFragment fragment) {
      injectQuestionFragment(fragment);
    }

    @Override
    public void inject(FarmerSelectorFragment fragment) {
      injectFarmerSelectorFragment(fragment);
    }

    @Override
    public void inject(SmeProfileActivity activity) {
      injectSmeProfileActivity(activity);
    }

    @Override
    public void inject(NurseryAddActivity activity) {
      injectNurseryAddActivity(activity);
    }

    @Override
    public void inject(CoachingAddActivity activity) {
      injectCoachingAddActivity(activity);
    }

    @Override
    public void inject(CoachingListActivity activity) {
      injectCoachingListActivity(activity);
    }

    @Override
    public void inject(CoachingFdpAddActivity activity) {
      injectCoachingFdpAddActivity(activity);
    }

    @Override
    public void inject(DashboardFragment fragment) {
      injectDashboardFragment(fragment);
    }

    @Override
    public void inject(ReportChartFragment fragment) {
      injectReportChartFragment(fragment);
    }

    @Override
    public void inject(ReportDetailFragment fragment) {
      injectReportDetailFragment(fragment);
    }

    @Override
    public void inject(ExportActivity activity) {
      injectExportActivity(activity);
    }

    @Override
    public void inject(ViewEventActivity activity) {
      injectViewEventActivity(activity);
    }

    @Override
    public void inject(MoneyActivity activity) {
      injectMoneyActivity(activity);
    }

    @Override
    public void inject(MoneyInAddActivity activity) {
      injectMoneyInAddActivity(activity);
    }

    @Override
    public void inject(EditProfileActivity activity) {
      injectEditProfileActivity(activity);
    }

    @Override
    public void inject(GardenProfileActivity activity) {
      injectGardenProfileActivity(activity);
    }

    @Override
    public void inject(GardenDetailActivity activity) {
      injectGardenDetailActivity(activity);
    }

    @Override
    public void inject(AgriCalendarActivity activity) {
      injectAgriCalendarActivity(activity);
    }

    @Override
    public void inject(AgriCalendarAddActivity activity) {
      injectAgriCalendarAddActivity(activity);
    }

    @Override
    public void inject(FinancialCalendarActivity activity) {
      injectFinancialCalendarActivity(activity);
    }

    @Override
    public void inject(FinancialCalendarDetailActivity activity) {
      injectFinancialCalendarDetailActivity(activity);
    }

    @Override
    public void inject(FinancialCalendarChartActivity activity) {
      injectFinancialCalendarChartActivity(activity);
    }

    @Override
    public void inject(NewsActivity activity) {
      injectNewsActivity(activity);
    }

    @Override
    public void inject(DemoplotActivity activity) {
      injectDemoplotActivity(activity);
    }

    @Override
    public void inject(DemoplotDetailActivity activity) {
      injectDemoplotDetailActivity(activity);
    }

    @Override
    public void inject(CustomTicketActivity activity) {
      injectCustomTicketActivity(activity);
    }

    @Override
    public void inject(RestoreDatabaseActivity activity) {
      injectRestoreDatabaseActivity(activity);
    }

    @Override
    public void inject(ReviewEventsActivity activity) {
      injectReviewEventsActivity(activity);
    }

    @Override
    public void inject(DemoplotActionHistoryActivity activity) {
      injectDemoplotActionHistoryActivity(activity);
    }

    @Override
    public void inject(PriceInfoNewActivity activity) {
      injectPriceInfoNewActivity(activity);
    }

    @Override
    public void inject(DetailActionPlanActivity activity) {
      injectDetailActionPlanActivity(activity);
    }

    /**
     * This overload and the four after it assign no fields, so calling them leaves the instance
     * exactly as it was passed in.
     */
    @Override
    public void inject(SettingFragment fragment) {
    }

    @Override
    public void inject(ReportActivity activity) {
    }

    @Override
    public void inject(DownloadReportDialog dialog) {
    }

    @Override
    public void inject(FinanceActivity activity) {
    }

    @Override
    public void inject(CustomerDetailActivity activity) {
    }

    /**
     * Sets only the shared BarcodePresenter; this screen receives no tracker from this component.
     */
    private BarcodeActivity injectBarcodeActivity(BarcodeActivity instance) {
      BarcodeActivity_MembersInjector.injectMPresenter(instance, barcodePresenterProvider.get());
      return instance;
    }

    /**
     * Takes the same TrainingPresenter object that CustomerTrainingFragment gets, so any state
     * kept in that presenter is visible to both within one component. The tracker is the shared
     * one too.
     */
    private TrainingActivity injectTrainingActivity(TrainingActivity instance) {
      TrainingActivity_MembersInjector.injectMPresenter(instance, trainingPresenterProvider.get());
      TrainingActivity_MembersInjector.injectMTrackPresenter(instance, trackingPresenterProvider.get());
      return instance;
    }

    /**
     * Both fields come from memoized providers, so re-injecting a recreated KnowledgeVideoActivity
     * hands back the same presenter and tracker objects as before.
     */
    private KnowledgeVideoActivity injectKnowledgeVideoActivity(KnowledgeVideoActivity instance) {
      KnowledgeVideoActivity_MembersInjector.injectMPresenter(instance, knowledgeVideoPresenterProvider.get());
      KnowledgeVideoActivity_MembersInjector.injectMTrackPresenter(instance, trackingPresenterProvider.get());
      return instance;
    }

    private KnowledgeManualActivity injectKnowledgeManualActivity(KnowledgeManualActivity instance) {
      KnowledgeManualActivity_MembersInjector.injectMPresenter(instance, knowledgeManualPresenterProvider.get());
      KnowledgeManualActivity_MembersInjector.injectMTrackPresenter(instance, trackingPresenterProvider.get());
      return instance;
    }

    /**
     * Pairs the newsignin presenter with the shared tracker. Both objects are memoized, so a later
     * SigninActivity injected from the same component gets the same two objects.
     */
    private SigninActivity injectSigninActivity(SigninActivity instance) {
      SigninActivity_MembersInjector.injectMPresenter(instance, signinPresenterProvider2.get());
      SigninActivity_MembersInjector.injectMTrackPresenter(instance, trackingPresenterProvider.get());
      return instance;
    }

    private UpdatePasswordActivity injectUpdatePasswordActivity(UpdatePasswordActivity instance) {
      UpdatePasswordActivity_MembersInjector.injectMPresenter(instance, updatePasswordPresenterProvider.get());
      UpdatePasswordActivity_MembersInjector.injectMTrackPresenter(instance, trackingPresenterProvider.get());
      return instance;
    }

    /**
     * Shares its presenter with EditProfileActivity, since both are read from
     * farmerProfilePresenterProvider.
     */
    private FarmerProfileActivity injectFarmerProfileActivity(FarmerProfileActivity instance) {
      FarmerProfileActivity_MembersInjector.injectMPresenter(instance, farmerProfilePresenterProvider.get());
      FarmerProfileActivity_MembersInjector.injectMTrackPresenter(instance, trackingPresenterProvider.get());
      return instance;
    }

    /**
     * MainActivity2 gets the memoized MainPresenter and tracker; neither is rebuilt when the
     * activity is injected again from the same component.
     */
    private MainActivity2 injectMainActivity2(MainActivity2 instance) {
      MainActivity2_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
      MainActivity2_MembersInjector.injectMTrackPresenter(instance, trackingPresenterProvider.get());
      return instance;
    }

    /**
     * Builds a new CoachingPresenter and a new CoachingDetailAdapter on every call, so a recreated
     * activity never reuses the previous instance's presenter. No tracker is set.
     */
    private CoachingAddActivity injectCoachingAddActivity(CoachingAddActivity instance) {
      CoachingAddActivity_MembersInjector.injectMPresenter(instance, getCoachingPresenter());
      CoachingAddActivity_MembersInjector.injectCdAdapter(instance, new CoachingDetailAdapter());
      return instance;
    }

    /**
     * Mixes lifetimes: the AgriCalPresenter and all three adapters are new on each call, while the
     * tracker is the shared one. Fields are set in this order: presenter, tracker, then the
     * calendar, month and recommendation adapters.
     */
    private AgriCalendarActivity injectAgriCalendarActivity(AgriCalendarActivity instance) {
      AgriCalendarActivity_MembersInjector.injectMPresenter(instance, getAgriCalPresenter());
      AgriCalendarActivity_MembersInjector.injectMTrackPresenter(instance, trackingPresenterProvider.get());
      AgriCalendarActivity_MembersInjector.injectMAdapter(instance, new AgriCalendarAdapter());
      AgriCalendarActivity_MembersInjector.injectMMonthAdapter(instance, new MonthSelectorAdapter());
      AgriCalendarActivity_MembersInjector.injectMRecommAdapter(instance, new ActivityRecommendationDetailAdapter());
      return instance;
    }

    /**
     * The add presenter is new on each call and is a separate object from the AgriCalPresenter
     * that AgriCalendarActivity receives.
     */
    private AgriCalendarAddActivity injectAgriCalendarAddActivity(AgriCalendarAddActivity instance) {
      AgriCalendarAddActivity_MembersInjector.injectMAddPresenter(instance, getAgriCalAddPresenter());
      AgriCalendarAddActivity_MembersInjector.injectMTrackPresenter(instance, trackingPresenterProvider.get());
      return instance;
    }

    /**
     * A fresh FinancialPresenter and two fresh adapters, one for the calendar and one for farm
     * numbers, are paired with the shared tracker.
     */
    private FinancialCalendarActivity injectFinancialCalendarActivity(FinancialCalendarActivity instance) {
      FinancialCalendarActivity_MembersInjector.injectMPresenter(instance, getFinancialPresenter());
      FinancialCalendarActivity_MembersInjector.injectMTrackPresenter(instance, trackingPresenterProvider.get());
      FinancialCalendarActivity_MembersInjector.injectMAdapter(instance, new FinanceCalendarAdapter());
      FinancialCalendarActivity_MembersInjector.injectMFarmAdapter(instance, new FarmNumberAdapter());
      return instance;
    }

    /**
     * Uses the shared ForecastPresenter but a new ForecastAdapter on each call. The tracker goes
     * through injectTracker rather than injectMTrackPresenter.
     */
    private ForecastActivity injectForecastActivity(ForecastActivity instance) {
      ForecastActivity_MembersInjector.injectMPresenter(instance, forecastPresenterProvider.get());
      ForecastActivity_MembersInjector.injectTracker(instance, trackingPresenterProvider.get());
      ForecastActivity_MembersInjector.injectMAdapter(instance, new ForecastAdapter());
      return instance;
    }

    /**
     * The ViewEventPresenter is new on each call, so each ViewEventActivity has its own presenter;
     * only the tracker is shared.
     */
    private ViewEventActivity injectViewEventActivity(ViewEventActivity instance) {
      ViewEventActivity_MembersInjector.injectMPresenter(instance, getViewEventPresenter());
      ViewEventActivity_MembersInjector.injectTracker(instance, trackingPresenterProvider.get());
      return instance;
    }

    /**
     * Receives a new ReviewEventsPresenter, which is a separate object from the one
     * DetailActionPlanActivity gets.
     */
    private ReviewEventsActivity injectReviewEventsActivity(ReviewEventsActivity instance) {
      ReviewEventsActivity_MembersInjector.injectMPresenter(instance, getReviewEventsPresenter());
      ReviewEventsActivity_MembersInjector.injectTracker(instance, trackingPresenterProvider.get());
      return instance;
    }

    /**
     * A new SubEventsPresenter and a new MainEventAdapter are paired with the shared tracker.
     */
    private SubEventsActivity injectSubEventsActivity(SubEventsActivity instance) {
      SubEventsActivity_MembersInjector.injectMPresenter(instance, getSubEventsPresenter());
      SubEventsActivity_MembersInjector.injectTracker(instance, trackingPresenterProvider.get());
      SubEventsActivity_MembersInjector.injectAdapterProduct(instance, new MainEventAdapter());
      return instance;
    }

    /**
     * Both the presenter and the adapter are new on each call; this screen gets no tracker.
     */
    private SearchEventsActivity injectSearchEventsActivity(SearchEventsActivity instance) {
      SearchEventsActivity_MembersInjector.injectMPresenter(instance, getSearchEventsPresenter());
      SearchEventsActivity_MembersInjector.injectAdapterProduct(instance, new SearchEventAdapterNew());
      return instance;
    }

    /**
     * The menu presenter and the menu adapter are new on each call; the tracker is shared.
     */
    private MainEventMenuActivityNewUI injectMainEventMenuActivityNewUI(MainEventMenuActivityNewUI instance) {
      MainEventMenuActivityNewUI_MembersInjector.injectMPresenter(instance, getMainEventMenuPresenter());
      MainEventMenuActivityNewUI_MembersInjector.injectTracker(instance, trackingPresenterProvider.get());
      MainEventMenuActivityNewUI_MembersInjector.injectAdapterMenu(instance, new MainEventMenuAdapterNewUI());
      return instance;
    }

    /**
     * Same pattern as the menu screen: presenter and adapter are new on each call, and the tracker
     * is the shared one.
     */
    private MainEventsActivityNewUI injectMainEventsActivityNewUI(MainEventsActivityNewUI instance) {
      MainEventsActivityNewUI_MembersInjector.injectMPresenter(instance, getMainEventsPresenter());
      MainEventsActivityNewUI_MembersInjector.injectTracker(instance, trackingPresenterProvider.get());
      MainEventsActivityNewUI_MembersInjector.injectAdapterProduct(instance, new MainEventAdapterNewUI());
      return instance;
    }

    /**
     * Builds its own ReviewEventsPresenter and SubEventsPresenter, each constructed anew. They are
     * separate objects from those given to ReviewEventsActivity and SubEventsActivity, so nothing
     * stored in one is seen by the other.
     */
    private DetailActionPlanActivity injectDetailActionPlanActivity(DetailActionPlanActivity instance) {
      DetailActionPlanActivity_MembersInjector.injectMPresenter(instance, getReviewEventsPresenter());
      DetailActionPlanActivity_MembersInjector.injectSubEventsPresenter(instance, getSubEventsPresenter());
      DetailActionPlanActivity_MembersInjector.injectAdapterProduct(instance, new MainEventAdapterNewUI());
      DetailActionPlanActivity_MembersInjector.injectTracker(instance, trackingPresenterProvider.get());
      return instance;
    }

    /**
     * Creates two separate PriceInfoAdapter objects, one for the national field and one for the
     * local field, so the two lists never share an adapter. The presenter is the scoped one.
     */
    private PriceInfoActivity injectPriceInfoActivity(PriceInfoActivity instance) {
      PriceInfoActivity_MembersInjector.injectMPresenter(instance, priceInfoPresenterProvider.get());
      PriceInfoActivity_MembersInjector.injectMTrackPresenter(instance, trackingPresenterProvider.get());
      PriceInfoActivity_MembersInjector.injectMAdapterNational(instance, new PriceInfoAdapter());
      PriceInfoActivity_MembersInjector.injectMAdapterLocal(instance, new PriceInfoAdapter());
      return instance;
    }

    /**
     * The CoachingListPresenter is new per injection; the CustomerPresenter is the scoped one.
     */
    private CoachingListActivity injectCoachingListActivity(CoachingListActivity instance) {
      CoachingListActivity_MembersInjector.injectMPresenter(instance, getCoachingListPresenter());
      CoachingListActivity_MembersInjector.injectMAdapter(instance, new CoachingAdapter());
      CoachingListActivity_MembersInjector.injectCustomerPresenter(instance, customerPresenterProvider.get());
      return instance;
    }

    /**
     * Only the scoped presenter is injected; this screen gets no tracker from this component.
     */
    private FieldAgentActivity injectFieldAgentActivity(FieldAgentActivity instance) {
      FieldAgentActivity_MembersInjector.injectMPresenter(instance, fieldAgentPresenterProvider.get());
      return instance;
    }

    /**
     * The CoachingDetailPresenter and the AoQuizPresenter are both new on each call. This
     * AoQuizPresenter is a different object from the one AoQuizActivity receives.
     */
    private CoachingFdpAddActivity injectCoachingFdpAddActivity(CoachingFdpAddActivity instance) {
      CoachingFdpAddActivity_MembersInjector.injectMPresenter(instance, getCoachingDetailPresenter());
      CoachingFdpAddActivity_MembersInjector.injectMQuizPresenter(instance, getAoQuizPresenter());
      return instance;
    }

    /**
     * Receives a new AoQuizPresenter on each call, not shared with CoachingFdpAddActivity.
     */
    private AoQuizActivity injectAoQuizActivity(AoQuizActivity instance) {
      AoQuizActivity_MembersInjector.injectMQuizPresenter(instance, getAoQuizPresenter());
      return instance;
    }

    /**
     * Both the presenter and the tracker are memoized, so repeated injections from one component
     * reuse them.
     */
    private GardenProfileActivity injectGardenProfileActivity(GardenProfileActivity instance) {
      GardenProfileActivity_MembersInjector.injectMPresenter(instance, gardenProfilePresenterProvider.get());
      GardenProfileActivity_MembersInjector.injectMTrackPresenter(instance, trackingPresenterProvider.get());
      return instance;
    }

    /**
     * Same as the garden profile screen, but with the scoped GardenDetailPresenter.
     */
    private GardenDetailActivity injectGardenDetailActivity(GardenDetailActivity instance) {
      GardenDetailActivity_MembersInjector.injectMPresenter(instance, gardenDetailPresenterProvider.get());
      GardenDetailActivity_MembersInjector.injectMTrackPresenter(instance, trackingPresenterProvider.get());
      return instance;
    }

    /**
     * Receives the scoped CustomerPresenter, shared with CustomerAddActivity and
     * CoachingListActivity, plus a new PickFarmerAdapter.
     */
    private FarmerSelectorFragment injectFarmerSelectorFragment(FarmerSelectorFragment instance) {
      FarmerSelectorFragment_MembersInjector.injectMPresenter(instance, customerPresenterProvider.get());
      FarmerSelectorFragment_MembersInjector.injectMAdapter(instance, new PickFarmerAdapter());
      return instance;
    }

    /**
     * The AoPresenter is new on each call, so each QuizStartFragment has its own.
     */
    private QuizStartFragment injectQuizStartFragment(QuizStartFragment instance) {
      QuizStartFragment_MembersInjector.injectMPresenter(instance, getAoPresenter());
      return instance;
    }

    /**
     * The ReportPresenter is scoped, while the ReportAdapter is new on each call.
     */
    private ReportDetailFragment injectReportDetailFragment(ReportDetailFragment instance) {
      ReportDetailFragment_MembersInjector.injectMPresenter(instance, reportPresenterProvider.get());
      ReportDetailFragment_MembersInjector.injectMAdapter(instance, new ReportAdapter());
      return instance;
    }

    private CustomerTransactionFragment injectCustomerTransactionFragment(
        CustomerTransactionFragment instance) {
      // Shares the FinancePresenter with FinanceTransactionFragment but gets its own
      // FinanceAdapter.
      CustomerTransactionFragment_MembersInjector.injectMPresenter(instance, financePresenterProvider.get());
      CustomerTransactionFragment_MembersInjector.injectMAdapter(instance, new FinanceAdapter());
      return instance;
    }

    private CustomerFarmerFragment injectCustomerFarmerFragment(CustomerFarmerFragment instance) {
      // Takes the scoped LookupFarmerPresenter, the same object CustomerAddActivity gets as its
      // lookup presenter.
      CustomerFarmerFragment_MembersInjector.injectMLookPresenter(instance, lookupFarmerPresenterProvider.get());
      return instance;
    }

    /**
     * Both presenters are new on each call, so two QuestionFragment instances never share an
     * AoQuestionPresenter or a FailReasonPresenter.
     */
    private QuestionFragment injectQuestionFragment(QuestionFragment instance) {
      QuestionFragment_MembersInjector.injectMPresenter(instance, getAoQuestionPresenter());
      QuestionFragment_MembersInjector.injectMFailPresenter(instance, getFailReasonPresenter());
      return instance;
    }

    private FinanceTransactionFragment injectFinanceTransactionFragment(
        FinanceTransactionFragment instance) {
      // Holds the same FinancePresenter as CustomerTransactionFragment, with a separate
      // FinanceAdapter.
      FinanceTransactionFragment_MembersInjector.injectMPresenter(instance, financePresenterProvider.get());
      FinanceTransactionFragment_MembersInjector.injectMAdapter(instance, new FinanceAdapter());
      return instance;
    }

    /**
     * Only the shared tracker is injected; no presenter.
     */
    private CustomTicketActivity injectCustomTicketActivity(CustomTicketActivity instance) {
      CustomTicketActivity_MembersInjector.injectMTrackPresenter(instance, trackingPresenterProvider.get());
      return instance;
    }

    /**
     * Receives the scoped ReportChartPresenter and no adapter.
     */
    private ReportChartFragment injectReportChartFragment(ReportChartFragment instance) {
      ReportChartFragment_MembersInjector.injectMPresenter(instance, reportChartPresenterProvider.get());
      return instance;
    }

    /**
     * Receives the scoped ExportPresenter and nothing else.
     */
    private ExportActivity injectExportActivity(ExportActivity instance) {
      ExportActivity_MembersInjector.injectMPresenter(instance, exportPresenterProvider.get());
      return instance;
    }

    private FinanceExpenseFragment injectFinanceExpenseFragment(FinanceExpenseFragment instance) {
      // The FinanceExpensePresenter is scoped; the adapter is another new FinanceAdapter, distinct
      // from the ones the transaction fragments receive.
      FinanceExpenseFragment_MembersInjector.injectMPresenter(instance, financeExpensePresenterProvider.get());
      FinanceExpenseFragment_MembersInjector.injectMAdapter(instance, new FinanceAdapter());
      return instance;
    }

    private MoneyInAddActivity injectMoneyInAddActivity(MoneyInAddActivity instance) {
      // The add presenter is new on each call; the tracker is shared.
      MoneyInAddActivity_MembersInjector.injectMAddPresenter(instance, getMoneyInAddPresenter());
      MoneyInAddActivity_MembersInjector.injectMTrackPresenter(instance, trackingPresenterProvider.get());
      return instance;
    }

    private AoListActivity injectAoListActivity(AoListActivity instance) {
      // The AoListPresenter and the AoAdapter are both new on each call.
      AoListActivity_MembersInjector.injectMPresenter(instance, getAoListPresenter());
      AoListActivity_MembersInjector.injectMAdapter(instance, new AoAdapter());
      return instance;
    }

    /**
     * Receives two scoped presenters: CustomerPresenter, shared with FarmerSelectorFragment and
     * CoachingListActivity, and LookupFarmerPresenter, shared with CustomerFarmerFragment.
     */
    private CustomerAddActivity injectCustomerAddActivity(CustomerAddActivity instance) {
      CustomerAddActivity_MembersInjector.injectMPresenter(instance, customerPresenterProvider.get());
      CustomerAddActivity_MembersInjector.injectMLookupPresenter(instance, lookupFarmerPresenterProvider.get());
      return instance;
    }

    private CustomerInfoFragment injectCustomerInfoFragment(CustomerInfoFragment instance) {
      CustomerInfoFragment_MembersInjector.injectMPresenter(instance, customerDetailPresenterProvider.get());
      return instance;
    }

    private CustomerTrainingFragment injectCustomerTrainingFragment(
        CustomerTrainingFragment instance) {
      CustomerTrainingFragment_MembersInjector.injectMPresenter(instance, trainingPresenterProvider.get());
      CustomerTrainingFragment_MembersInjector.injectMAdapter(instance, new TrainingAdapter());
      return instance;
    }

    /**
     * Receives the scoped ReferencePresenter and the shared tracker.
     */
    private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
      DashboardFragment_MembersInjector.injectMPresenter(instance, referencePresenterProvider.get());
      DashboardFragment_MembersInjector.injectMTrackPresenter(instance, trackingPresenterProvider.get());
      return instance;
    }

    private DemoplotActionHistoryActivity injectDemoplotActionHistoryActivity(
        DemoplotActionHistoryActivity instance) {
      // Shares the DemoplotDetailPresenter with DemoplotDetailActivity.
      DemoplotActionHistoryActivity_MembersInjector.injectMPresenter(instance, demoplotDetailPresenterProvider.get());
      return instance;
    }

    private DemoplotActivity injectDemoplotActivity(DemoplotActivity instance) {
      // The DemoplotPresenter is scoped and is separate from the detail presenter used by the two
      // screens below.
      DemoplotActivity_MembersInjector.injectMPresenter(instance, demoplotPresenterProvider.get());
      DemoplotActivity_MembersInjector.injectMTrackPresenter(instance, trackingPresenterProvider.get());
      return instance;
    }

    private DemoplotDetailActivity injectDemoplotDetailActivity(DemoplotDetailActivity instance) {
      DemoplotDetailActivity_MembersInjector.injectMPresenter(instance, demoplotDetailPresenterProvider.get());
      DemoplotDetailActivity_MembersInjector.injectMTrackPresenter(instance, trackingPresenterProvider.get());
      return instance;
    }

    private EditProfileActivity injectEditProfileActivity(EditProfileActivity instance) {
      // Receives the same FarmerProfilePresenter object as FarmerProfileActivity, because both
      // read farmerProfilePresenterProvider.
      EditProfileActivity_MembersInjector.injectMPresenter(instance, farmerProfilePresenterProvider.get());
      EditProfileActivity_MembersInjector.injectMTrackPresenter(instance, trackingPresenterProvider.get());
      return instance;
    }

    private ExpenseAddActivity injectExpenseAddActivity(ExpenseAddActivity instance) {
      // The category presenter is set before the add presenter; both are new on each call.
      ExpenseAddActivity_MembersInjector.injectMCatPresenter(instance, getExpenseCategoryPresenter());
      ExpenseAddActivity_MembersInjector.injectMAddPresenter(instance, getExpenseAddPresenter());
      return instance;
    }

    private ExpenseListActivity injectExpenseListActivity(ExpenseListActivity instance) {
      // A new ExpensePresenter and a new ExpenseAdapter are created on each call.
      ExpenseListActivity_MembersInjector.injectMPresenter(instance, getExpensePresenter());
      ExpenseListActivity_MembersInjector.injectMAdapter(instance, new ExpenseAdapter());
      return instance;
    }

    private FinanceProfitLossFragment injectFinanceProfitLossFragment(
        FinanceProfitLossFragment instance) {
      // Receives only the scoped FinanceProfitPresenter.
      FinanceProfitLossFragment_MembersInjector.injectMPresenter(instance, financeProfitPresenterProvider.get());
      return instance;
    }

    private FinancialCalendarChartActivity injectFinancialCalendarChartActivity(
        FinancialCalendarChartActivity instance) {
      // No presenter is injected here. Two separate MoneyDetailAdapter objects are created, so
      // mAdapter1 and mAdapter2 never point to the same adapter.
      FinancialCalendarChartActivity_MembersInjector.injectMTrackPresenter(instance, trackingPresenterProvider.get());
      FinancialCalendarChartActivity_MembersInjector.injectMAdapter1(instance, new MoneyDetailAdapter());
      FinancialCalendarChartActivity_MembersInjector.injectMAdapter2(instance, new MoneyDetailAdapter());
      return instance;
    }

    private FinancialCalendarDetailActivity injectFinancialCalendarDetailActivity(
        FinancialCalendarDetailActivity instance) {
      // The tracker is set first, then a new MoneyPresenter that is not shared with MoneyActivity,
      // then two separate MoneyDetailAdapter objects for money in and money out.
      FinancialCalendarDetailActivity_MembersInjector.injectMTrackPresenter(instance, trackingPresenterProvider.get());
      FinancialCalendarDetailActivity_MembersInjector.injectMPresenter(instance, getMoneyPresenter());
      FinancialCalendarDetailActivity_MembersInjector.injectAdapterMoneyIn(instance, new MoneyDetailAdapter());
      FinancialCalendarDetailActivity_MembersInjector.injectAdapterMoneyOut(instance, new MoneyDetailAdapter());
      return instance;
    }

    private MoneyActivity injectMoneyActivity(MoneyActivity instance) {
      // Gets its own new MoneyPresenter and MoneyAdapter; the tracker is the shared one.
      MoneyActivity_MembersInjector.injectMPresenter(instance, getMoneyPresenter());
      MoneyActivity_MembersInjector.injectMTrackPresenter(instance, trackingPresenterProvider.get());
      MoneyActivity_MembersInjector.injectMAdapter(instance, new MoneyAdapter());
      return instance;
    }

    private NewsActivity injectNewsActivity(NewsActivity instance) {
      // Only the scoped NewsPresenter is injected; unlike NewsDetailActivity, this screen gets no
      // tracker.
      NewsActivity_MembersInjector.injectMPresenter(instance, newsPresenterProvider.get());
      return instance;
    }

    private NewsDetailActivity injectNewsDetailActivity(NewsDetailActivity instance) {
      NewsDetailActivity_MembersInjector.injectMPresenter(instance, newsDetailPresenterProvider.get());
      NewsDetailActivity_MembersInjector.injectMTrackPresenter(instance, trackingPresenterProvider.get());
      return instance;
    }

    private NurseryAddActivity injectNurseryAddActivity(NurseryAddActivity instance) {
      // Receives the scoped NurseryAddPresenter, which is distinct from the NurseryListPresenter
      // given to SmeProfileActivity.
      NurseryAddActivity_MembersInjector.injectMPresenter(instance, nurseryAddPresenterProvider.get());
      return instance;
    }

    private PriceInfoNewActivity injectPriceInfoNewActivity(PriceInfoNewActivity instance) {
      // Uses injectPresenter rather than injectMPresenter, and no tracker is set.
      PriceInfoNewActivity_MembersInjector.injectPresenter(instance, getPriceInfoNewPresenter());
      return instance;
    }

    private RestoreDatabaseActivity injectRestoreDatabaseActivity(RestoreDatabaseActivity instance) {
      // The RestorePresenter is scoped, while the RestoreAdapter is new on each call.
      RestoreDatabaseActivity_MembersInjector.injectMPresenter(instance, restorePresenterProvider.get());
      RestoreDatabaseActivity_MembersInjector.injectMAdapter(instance, new RestoreAdapter());
      return instance;
    }

    /**
     * Combines two scoped presenters, the profile presenter and the nursery list presenter, with a
     * new NurseryAdapter.
     */
    private SmeProfileActivity injectSmeProfileActivity(SmeProfileActivity instance) {
      SmeProfileActivity_MembersInjector.injectMPresenter(instance, smeProfilePresenterProvider.get());
      SmeProfileActivity_MembersInjector.injectMListPresenter(instance, nurseryListPresenterProvider.get());
      SmeProfileActivity_MembersInjector.injectMAdapter(instance, new NurseryAdapter());
      return instance;
    }

    private SupplierAddActivity injectSupplierAddActivity(SupplierAddActivity instance) {
      // Receives only the scoped SupplierAddPresenter.
      SupplierAddActivity_MembersInjector.injectMPresenter(instance, supplierAddPresenterProvider.get());
      return instance;
    }

    private SyncActivity injectSyncActivity(SyncActivity instance) {
      // The SyncPresenter and the tracker both come from memoized providers.
      SyncActivity_MembersInjector.injectMPresenter(instance, syncPresenterProvider.get());
      SyncActivity_MembersInjector.injectTracker(instance, trackingPresenterProvider.get());
      return instance;
    }

    /**
     * Like each get...Presenter helper below, this calls the constructor directly with
     * applicationComponent.dataManager(), so every call returns a new presenter. A null
     * dataManager() throws NullPointerException with the shown message at injection time.
     */
    private CoachingListPresenter getCoachingListPresenter() {
      return new CoachingListPresenter(Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private CoachingPresenter getCoachingPresenter() {
      return new CoachingPresenter(Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private CoachingDetailPresenter getCoachingDetailPresenter() {
      return new CoachingDetailPresenter(Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called by two helpers, those for CoachingFdpAddActivity and AoQuizActivity, and each call
     * makes its own instance.
     */
    private AoQuizPresenter getAoQuizPresenter() {
      return new AoQuizPresenter(Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private AoPresenter getAoPresenter() {
      return new AoPresenter(Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private AoQuestionPresenter getAoQuestionPresenter() {
      return new AoQuestionPresenter(Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private FailReasonPresenter getFailReasonPresenter() {
      return new FailReasonPresenter(Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private AoListPresenter getAoListPresenter() {
      return new AoListPresenter(Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private ExpensePresenter getExpensePresenter() {
      return new ExpensePresenter(Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private ExpenseAddPresenter getExpenseAddPresenter() {
      return new ExpenseAddPresenter(Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private ExpenseCategoryPresenter getExpenseCategoryPresenter() {
      return new ExpenseCategoryPresenter(Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private AgriCalAddPresenter getAgriCalAddPresenter() {
      return new AgriCalAddPresenter(Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private AgriCalPresenter getAgriCalPresenter() {
      return new AgriCalPresenter(Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private FinancialPresenter getFinancialPresenter() {
      return new FinancialPresenter(Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private MainEventsPresenter getMainEventsPresenter() {
      return new MainEventsPresenter(Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called for both ReviewEventsActivity and DetailActionPlanActivity, producing a separate
     * object for each.
     */
    private ReviewEventsPresenter getReviewEventsPresenter() {
      return new ReviewEventsPresenter(Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private ViewEventPresenter getViewEventPresenter() {
      return new ViewEventPresenter(Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private MainEventMenuPresenter getMainEventMenuPresenter() {
      return new MainEventMenuPresenter(Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private SearchEventsPresenter getSearchEventsPresenter() {
      return new SearchEventsPresenter(Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Also called twice, for SubEventsActivity and DetailActionPlanActivity, and each call returns
     * a new presenter.
     */
    private SubEventsPresenter getSubEventsPresenter() {
      return new SubEventsPresenter(Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private MoneyInAddPresenter getMoneyInAddPresenter() {
      return new MoneyInAddPresenter(Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves MoneyActivity and FinancialCalendarDetailActivity, each with a new instance.
     */
    private MoneyPresenter getMoneyPresenter() {
      return new MoneyPresenter(Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Goes through the static method on PriceInfoNewPresenter_Factory instead of a constructor.
     * Nothing here wraps it in DoubleCheck, so this component does not cache the result.
     */
    private PriceInfoNewPresenter getPriceInfoNewPresenter() {
      return PriceInfoNewPresenter_Factory.newPriceInfoNewPresenter(Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
    }
  }

  /**
   * Adapts ApplicationComponent.dataManager() to the Provider interface that the presenter
   * factories take. It is static and keeps its own reference, so it does not depend on the outer
   * instance.
   */
  private static class com_quatalia_farmxtension_injection_component_ApplicationComponent_dataManager implements Provider<DataManager> {
    private final ApplicationComponent applicationComponent;

    com_quatalia_farmxtension_injection_component_ApplicationComponent_dataManager(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DataManager get() {
      // There is no caching: every get() asks the application component again and uses whatever
      // dataManager() returns at that moment. A null return throws NullPointerException with this
      // message.
      return Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
