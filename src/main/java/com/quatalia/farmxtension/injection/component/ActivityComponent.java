/*
 * Declares the activity-level dependency graph: a scoped subcomponent that takes its bindings from
 * ActivityModule and has one members-injection method per screen class. Each screen, fragment or
 * dialog that needs dependencies passes itself to the matching inject overload. The subcomponent
 * then fills that object's @Inject fields from ActivityModule's bindings plus whatever the
 * component that creates it exposes. Objects bound with the PerActivity scope are created once per
 * instance of this component and reused for every inject call on that same instance. An activity
 * and its fragments therefore share them only when all are injected through one instance.
 */
package com.quatalia.farmxtension.injection.component;

import com.quatalia.farmxtension.injection.PerActivity;
import com.quatalia.farmxtension.injection.module.ActivityModule;
import com.quatalia.farmxtension.ui.agri_calendar.AgriCalendarActivity;
import com.quatalia.farmxtension.ui.agri_calendar.AgriCalendarAddActivity;
import com.quatalia.farmxtension.ui.ao_monitoring.AoListActivity;
import com.quatalia.farmxtension.ui.ao_monitoring.AoQuizActivity;
import com.quatalia.farmxtension.ui.ao_monitoring.QuestionFragment;
import com.quatalia.farmxtension.ui.ao_monitoring.QuizStartFragment;
import com.quatalia.farmxtension.ui.barcode.BarcodeActivity;
import com.quatalia.farmxtension.ui.coaching.CoachingAddActivity;
import com.quatalia.farmxtension.ui.coaching.CoachingFdpAddActivity;
import com.quatalia.farmxtension.ui.coaching.CoachingListActivity;
import com.quatalia.farmxtension.ui.customer.CustomerAddActivity;
import com.quatalia.farmxtension.ui.customer.CustomerDetailActivity;
import com.quatalia.farmxtension.ui.customer.CustomerFarmerFragment;
import com.quatalia.farmxtension.ui.customer.CustomerInfoFragment;
import com.quatalia.farmxtension.ui.customer.CustomerTrainingFragment;
import com.quatalia.farmxtension.ui.customer.CustomerTransactionFragment;
import com.quatalia.farmxtension.ui.customer.FarmerSelectorFragment;
import com.quatalia.farmxtension.ui.demoplot.DemoplotActionHistoryActivity;
import com.quatalia.farmxtension.ui.demoplot.DemoplotActivity;
import com.quatalia.farmxtension.ui.demoplot.DemoplotDetailActivity;
import com.quatalia.farmxtension.ui.detail_action_plan.DetailActionPlanActivity;
import com.quatalia.farmxtension.ui.expense.ExpenseAddActivity;
import com.quatalia.farmxtension.ui.expense.ExpenseListActivity;
import com.quatalia.farmxtension.ui.export.ExportActivity;
import com.quatalia.farmxtension.ui.farmer_profile.EditProfileActivity;
import com.quatalia.farmxtension.ui.farmer_profile.FarmerProfileActivity;
import com.quatalia.farmxtension.ui.field_agent.FieldAgentActivity;
import com.quatalia.farmxtension.ui.finance.FinanceActivity;
import com.quatalia.farmxtension.ui.finance.FinanceExpenseFragment;
import com.quatalia.farmxtension.ui.finance.FinanceProfitLossFragment;
import com.quatalia.farmxtension.ui.finance.FinanceTransactionFragment;
import com.quatalia.farmxtension.ui.financial_calendar.DownloadReportDialog;
import com.quatalia.farmxtension.ui.financial_calendar.FinancialCalendarActivity;
import com.quatalia.farmxtension.ui.financial_calendar.FinancialCalendarChartActivity;
import com.quatalia.farmxtension.ui.financial_calendar.FinancialCalendarDetailActivity;
import com.quatalia.farmxtension.ui.forecast.ForecastActivity;
import com.quatalia.farmxtension.ui.garden_detail.GardenDetailActivity;
import com.quatalia.farmxtension.ui.garden_profile.GardenProfileActivity;
import com.quatalia.farmxtension.ui.knowledge_manual.KnowledgeManualActivity;
import com.quatalia.farmxtension.ui.knowledge_video.KnowledgeVideoActivity;
import com.quatalia.farmxtension.ui.main.DashboardFragment;
import com.quatalia.farmxtension.ui.main.MainActivity2;
import com.quatalia.farmxtension.ui.main.SettingFragment;
import com.quatalia.farmxtension.ui.main_events.MainEventMenuActivityNewUI;
import com.quatalia.farmxtension.ui.main_events.MainEventsActivityNewUI;
import com.quatalia.farmxtension.ui.money.MoneyActivity;
import com.quatalia.farmxtension.ui.money.MoneyInAddActivity;
import com.quatalia.farmxtension.ui.news.NewsActivity;
import com.quatalia.farmxtension.ui.news_detail.NewsDetailActivity;
import com.quatalia.farmxtension.ui.nursery.NurseryAddActivity;
import com.quatalia.farmxtension.ui.price_info.PriceInfoActivity;
import com.quatalia.farmxtension.ui.priceinfonew.PriceInfoNewActivity;
import com.quatalia.farmxtension.ui.questioner.SearchEventsActivity;
import com.quatalia.farmxtension.ui.report.ReportActivity;
import com.quatalia.farmxtension.ui.report.ReportChartFragment;
import com.quatalia.farmxtension.ui.report.ReportDetailFragment;
import com.quatalia.farmxtension.ui.restore.RestoreDatabaseActivity;
import com.quatalia.farmxtension.ui.review_events.ReviewEventsActivity;
import com.quatalia.farmxtension.ui.signin.SigninActivity;
import com.quatalia.farmxtension.ui.sme_profile.SmeProfileActivity;
import com.quatalia.farmxtension.ui.sub_events.SubEventsActivity;
import com.quatalia.farmxtension.ui.supplier.SupplierAddActivity;
import com.quatalia.farmxtension.ui.synchronize.SyncActivity;
import com.quatalia.farmxtension.ui.ticket.CustomTicketActivity;
import com.quatalia.farmxtension.ui.training.TrainingActivity;
import com.quatalia.farmxtension.ui.update_password.UpdatePasswordActivity;
import com.quatalia.farmxtension.ui.view_event.ViewEventActivity;

import dagger.Subcomponent;

/**
 * Any binding in ActivityModule that is marked with a scope other than PerActivity makes Dagger
 * reject this subcomponent at build time, so this annotation and the module's scopes have to
 * change together.
 */
@PerActivity
@Subcomponent(modules = ActivityModule.class)
public interface ActivityComponent {

  void inject(AgriCalendarActivity agriCalendarActivity);

  void inject(AgriCalendarAddActivity agriCalendarAddActivity);

  void inject(AoListActivity aoListActivity);

  void inject(AoQuizActivity aoQuizActivity);

  /**
   * QuestionFragment and QuizStartFragment have their own entries even though AoQuizActivity is
   * listed, because injecting an activity never reaches into its fragments; each fragment must be
   * passed to inject separately.
   */
  void inject(QuestionFragment questionFragment);

  void inject(QuizStartFragment quizStartFragment);

  void inject(BarcodeActivity barcodeActivity);

  void inject(CoachingAddActivity coachingAddActivity);

  void inject(CoachingFdpAddActivity coachingFdpAddActivity);

  void inject(CoachingListActivity coachingListActivity);

  void inject(CustomerAddActivity customerAddActivity);

  void inject(CustomerDetailActivity customerDetailActivity);

  /**
   * The customer fragments draw PerActivity objects from whichever component instance they are
   * passed to, so they see the same instances as their host activity only when that activity's
   * component is the one used.
   */
  void inject(CustomerFarmerFragment customerFarmerFragment);

  void inject(CustomerInfoFragment customerInfoFragment);

  void inject(CustomerTrainingFragment customerTrainingFragment);

  void inject(CustomerTransactionFragment customerTransactionFragment);

  void inject(FarmerSelectorFragment farmerSelectorFragment);

  void inject(DemoplotActionHistoryActivity demoplotActionHistoryActivity);

  void inject(DemoplotActivity demoplotActivity);

  void inject(DemoplotDetailActivity demoplotDetailActivity);

  void inject(DetailActionPlanActivity detailActionPlanActivity);

  void inject(ExpenseAddActivity expenseAddActivity);

  void inject(ExpenseListActivity expenseListActivity);

  void inject(ExportActivity exportActivity);

  void inject(EditProfileActivity editProfileActivity);

  void inject(FarmerProfileActivity farmerProfileActivity);

  void inject(FieldAgentActivity fieldAgentActivity);

  void inject(FinanceActivity financeActivity);

  void inject(FinanceExpenseFragment financeExpenseFragment);

  void inject(FinanceProfitLossFragment financeProfitLossFragment);

  void inject(FinanceTransactionFragment financeTransactionFragment);

  void inject(DownloadReportDialog downloadReportDialog);

  void inject(FinancialCalendarActivity financialCalendarActivity);

  void inject(FinancialCalendarChartActivity financialCalendarChartActivity);

  void inject(FinancialCalendarDetailActivity financialCalendarDetailActivity);

  void inject(ForecastActivity forecastActivity);

  void inject(GardenDetailActivity gardenDetailActivity);

  void inject(GardenProfileActivity gardenProfileActivity);

  void inject(KnowledgeManualActivity knowledgeManualActivity);

  void inject(KnowledgeVideoActivity knowledgeVideoActivity);

  void inject(DashboardFragment dashboardFragment);

  void inject(MainActivity2 mainActivity2);

  void inject(SettingFragment settingFragment);

  void inject(MainEventMenuActivityNewUI mainEventMenuActivityNewUI);

  void inject(MainEventsActivityNewUI mainEventsActivityNewUI);

  void inject(MoneyActivity moneyActivity);

  void inject(MoneyInAddActivity moneyInAddActivity);

  void inject(NewsActivity newsActivity);

  void inject(NewsDetailActivity newsDetailActivity);

  void inject(NurseryAddActivity nurseryAddActivity);

  void inject(PriceInfoActivity priceInfoActivity);

  void inject(PriceInfoNewActivity priceInfoNewActivity);

  void inject(SearchEventsActivity searchEventsActivity);

  void inject(ReportActivity reportActivity);

  void inject(ReportChartFragment reportChartFragment);

  void inject(ReportDetailFragment reportDetailFragment);

  void inject(RestoreDatabaseActivity restoreDatabaseActivity);

  void inject(ReviewEventsActivity reviewEventsActivity);

  /**
   * SigninActivity is injected through the same scope as every other screen, so anything it gets
   * from a PerActivity binding lives only as long as its own component instance and is not carried
   * into the next activity.
   */
  void inject(SigninActivity signinActivity);

  void inject(SmeProfileActivity smeProfileActivity);

  void inject(SubEventsActivity subEventsActivity);

  void inject(SupplierAddActivity supplierAddActivity);

  void inject(SyncActivity syncActivity);

  void inject(CustomTicketActivity customTicketActivity);

  void inject(TrainingActivity trainingActivity);

  void inject(UpdatePasswordActivity updatePasswordActivity);

  /**
   * Calling inject again on an object that was already injected reassigns its fields: scoped
   * bindings return the same instances from the same component, while unscoped ones produce new
   * objects.
   */
  void inject(ViewEventActivity viewEventActivity);
}
