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
import com.quatalia.farmxtension.ui.camera.CustomCameraActivity;
import com.quatalia.farmxtension.ui.change_password.NewUpdatePasswordActivity;
import com.quatalia.farmxtension.ui.change_phone_number.ChangePhoneNumberActivity;
import com.quatalia.farmxtension.ui.change_phone_number.FragmentConfirmOtp;
import com.quatalia.farmxtension.ui.change_phone_number.FragmentPreviewNumber;
import com.quatalia.farmxtension.ui.change_phone_number.FragmentRequestOtp;
import com.quatalia.farmxtension.ui.change_phone_number.FragmentStatusChangeNumber;
import com.quatalia.farmxtension.ui.chat.AddGroupMemberActivity;
import com.quatalia.farmxtension.ui.chat.ChatActivity;
import com.quatalia.farmxtension.ui.chat.ContactActivity;
import com.quatalia.farmxtension.ui.chat.EditRoomNameActivity;
import com.quatalia.farmxtension.ui.chat.GroupChatCreationActivity;
import com.quatalia.farmxtension.ui.chat.GroupInfoFragment;
import com.quatalia.farmxtension.ui.chat.RoomInfoActivity;
import com.quatalia.farmxtension.ui.chat_history.ChatHistoryFragment;
import com.quatalia.farmxtension.ui.check_connection.CheckConnectionActivity;
import com.quatalia.farmxtension.ui.coaching.CoachingAddActivity;
import com.quatalia.farmxtension.ui.coaching.CoachingFdpAddActivity;
import com.quatalia.farmxtension.ui.coaching.CoachingListActivity;
import com.quatalia.farmxtension.ui.customer.CustomerActivity;
import com.quatalia.farmxtension.ui.customer.CustomerAddActivity;
import com.quatalia.farmxtension.ui.customer.CustomerDetailActivity;
import com.quatalia.farmxtension.ui.customer.CustomerFarmerFragment;
import com.quatalia.farmxtension.ui.customer.CustomerInfoFragment;
import com.quatalia.farmxtension.ui.customer.CustomerTrainingFragment;
import com.quatalia.farmxtension.ui.customer.CustomerTransactionFragment;
import com.quatalia.farmxtension.ui.customer.FarmerSelectorFragment;
import com.quatalia.farmxtension.ui.dashboard.DashboardActivity;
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
import com.quatalia.farmxtension.ui.forget_password.ForgetPasswordActivity;
import com.quatalia.farmxtension.ui.forget_password.SetPasswordActivity;
import com.quatalia.farmxtension.ui.forget_password.new_ui.ForgetIdOrPasswordActivity;
import com.quatalia.farmxtension.ui.forget_password.new_ui.FragmentConfirmCode;
import com.quatalia.farmxtension.ui.forget_password.new_ui.FragmentRequestCode;
import com.quatalia.farmxtension.ui.forget_password.new_ui.FragmentResetPassword;
import com.quatalia.farmxtension.ui.forget_password.new_ui.FragmentStatusCompleted;
import com.quatalia.farmxtension.ui.forget_password.old_ui.CreateForgotPasswordFragment;
import com.quatalia.farmxtension.ui.forget_password.old_ui.InputEmailFragment;
import com.quatalia.farmxtension.ui.forget_password.old_ui.InputVerificationFragment;
import com.quatalia.farmxtension.ui.forget_password.old_ui.NewForgotPasswordActivity;
import com.quatalia.farmxtension.ui.forget_password.old_ui.StatusFragment;
import com.quatalia.farmxtension.ui.garden_detail.GardenDetailActivity;
import com.quatalia.farmxtension.ui.garden_polygon.GardenPolygonActivity;
import com.quatalia.farmxtension.ui.garden_profile.GardenProfileActivity;
import com.quatalia.farmxtension.ui.greeting.GreetingActivity;
import com.quatalia.farmxtension.ui.inbox.InboxActivity;
import com.quatalia.farmxtension.ui.knowledge_manual.KnowledgeManualActivity;
import com.quatalia.farmxtension.ui.knowledge_video.KnowledgeVideoActivity;
import com.quatalia.farmxtension.ui.koltipay.KpMainFragment;
import com.quatalia.farmxtension.ui.landingpage.LandingPageActivity;
import com.quatalia.farmxtension.ui.loan.list.LoanDetailActivity;
import com.quatalia.farmxtension.ui.loan.list.LoanListActivity;
import com.quatalia.farmxtension.ui.loan.submission.farmer.LoanFarmerActivity;
import com.quatalia.farmxtension.ui.loan.submission.summary.LoanSummaryActivity;
import com.quatalia.farmxtension.ui.main.AccountFragment;
import com.quatalia.farmxtension.ui.main.DashboardFragment;
import com.quatalia.farmxtension.ui.main.MainActivity2;
import com.quatalia.farmxtension.ui.main.SettingFragment;
import com.quatalia.farmxtension.ui.main_events.MainEventMenuActivity;
import com.quatalia.farmxtension.ui.main_events.MainEventMenuActivityNewUI;
import com.quatalia.farmxtension.ui.main_events.MainEventsActivity;
import com.quatalia.farmxtension.ui.main_events.MainEventsActivityNewUI;
import com.quatalia.farmxtension.ui.message.MessageFragment;
import com.quatalia.farmxtension.ui.message_detail.MessageDetailActivity;
import com.quatalia.farmxtension.ui.money.MoneyActivity;
import com.quatalia.farmxtension.ui.money.MoneyInAddActivity;
import com.quatalia.farmxtension.ui.newregister.CreatePasswordFragment;
import com.quatalia.farmxtension.ui.newregister.InputDataFragment;
import com.quatalia.farmxtension.ui.newregister.InputOtpFragment;
import com.quatalia.farmxtension.ui.newregister.RegistrationActivity;
import com.quatalia.farmxtension.ui.newregister.StatusRegistrationFragment;
import com.quatalia.farmxtension.ui.newregister.TermsOfUseFragment;
import com.quatalia.farmxtension.ui.news.NewsActivity;
import com.quatalia.farmxtension.ui.news.NewsFragment;
import com.quatalia.farmxtension.ui.news_detail.NewsDetailActivity;
import com.quatalia.farmxtension.ui.newsignin.LoginActivity;
import com.quatalia.farmxtension.ui.nursery.NurseryAddActivity;
import com.quatalia.farmxtension.ui.preference_language.PreferenceLanguageActivity;
import com.quatalia.farmxtension.ui.price_info.PriceInfoActivity;
import com.quatalia.farmxtension.ui.priceinfonew.PriceInfoNewActivity;
import com.quatalia.farmxtension.ui.printer.PrinterSettingActivity;
import com.quatalia.farmxtension.ui.questioner.SearchEventsActivity;
import com.quatalia.farmxtension.ui.register.RegisterActivity;
import com.quatalia.farmxtension.ui.register.SignUpConfirm;
import com.quatalia.farmxtension.ui.report.ReportActivity;
import com.quatalia.farmxtension.ui.report.ReportChartFragment;
import com.quatalia.farmxtension.ui.report.ReportDetailFragment;
import com.quatalia.farmxtension.ui.restore.RestoreDatabaseActivity;
import com.quatalia.farmxtension.ui.review_events.ReviewEventsActivity;
import com.quatalia.farmxtension.ui.signin.AuthDetailActivity;
import com.quatalia.farmxtension.ui.signin.NewPasswordActivity;
import com.quatalia.farmxtension.ui.signin.Signin2StepActivity;
import com.quatalia.farmxtension.ui.signin.SigninActivity;
import com.quatalia.farmxtension.ui.sme_profile.SmeProfileActivity;
import com.quatalia.farmxtension.ui.splash.SplashActivity;
import com.quatalia.farmxtension.ui.sub_events.SubEventsActivity;
import com.quatalia.farmxtension.ui.sub_events.SubEventsActivityNewUI;
import com.quatalia.farmxtension.ui.sub_events.garden.FarmerGardenActivity;
import com.quatalia.farmxtension.ui.supplier.SupplierActivity;
import com.quatalia.farmxtension.ui.supplier.SupplierAddActivity;
import com.quatalia.farmxtension.ui.synchronize.SyncActivity;
import com.quatalia.farmxtension.ui.synchronize_global.SyncGlobalActivity;
import com.quatalia.farmxtension.ui.terms.TermsActivity;
import com.quatalia.farmxtension.ui.ticket.CustomTicketActivity;
import com.quatalia.farmxtension.ui.training.TrainingActivity;
import com.quatalia.farmxtension.ui.update_password.UpdatePasswordActivity;
import com.quatalia.farmxtension.ui.view_event.ViewEventActivity;
import com.quatalia.farmxtension.ui.view_event.ViewFarmActivity;
import com.quatalia.farmxtension.ui.web.WebActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = ActivityModule.class)
public interface ActivityComponent {

  void inject(AgriCalendarActivity agriCalendarActivity);

  void inject(AgriCalendarAddActivity agriCalendarAddActivity);

  void inject(AoListActivity aoListActivity);

  void inject(AoQuizActivity aoQuizActivity);

  void inject(QuestionFragment questionFragment);

  void inject(QuizStartFragment quizStartFragment);

  void inject(BarcodeActivity barcodeActivity);

  void inject(CustomCameraActivity customCameraActivity);

  void inject(NewUpdatePasswordActivity newUpdatePasswordActivity);

  void inject(ChangePhoneNumberActivity changePhoneNumberActivity);

  void inject(FragmentConfirmOtp fragmentConfirmOtp);

  void inject(FragmentPreviewNumber fragmentPreviewNumber);

  void inject(FragmentRequestOtp fragmentRequestOtp);

  void inject(FragmentStatusChangeNumber fragmentStatusChangeNumber);

  void inject(AddGroupMemberActivity addGroupMemberActivity);

  void inject(ChatActivity chatActivity);

  void inject(ContactActivity contactActivity);

  void inject(EditRoomNameActivity editRoomNameActivity);

  void inject(GroupChatCreationActivity groupChatCreationActivity);

  /**
   * GroupInfoFragment lives in the chat package with the activities above. It still needs its own
   * overload because it is not an activity.
   */
  void inject(GroupInfoFragment groupInfoFragment);

  void inject(RoomInfoActivity roomInfoActivity);

  void inject(ChatHistoryFragment chatHistoryFragment);

  void inject(CheckConnectionActivity checkConnectionActivity);

  void inject(CoachingAddActivity coachingAddActivity);

  void inject(CoachingFdpAddActivity coachingFdpAddActivity);

  void inject(CoachingListActivity coachingListActivity);

  void inject(CustomerActivity customerActivity);

  void inject(CustomerAddActivity customerAddActivity);

  void inject(CustomerDetailActivity customerDetailActivity);

  /**
   * The customer screens are split across one activity and several fragments. Each one is injected
   * separately, and a fragment that skips inject keeps null dependencies.
   */
  void inject(CustomerFarmerFragment customerFarmerFragment);

  void inject(CustomerInfoFragment customerInfoFragment);

  void inject(CustomerTrainingFragment customerTrainingFragment);

  void inject(CustomerTransactionFragment customerTransactionFragment);

  void inject(FarmerSelectorFragment farmerSelectorFragment);

  void inject(DashboardActivity dashboardActivity);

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

  /**
   * A dialog can be injected too, as long as it calls this overload with an instance of exactly
   * this type.
   */
  void inject(DownloadReportDialog downloadReportDialog);

  void inject(FinancialCalendarActivity financialCalendarActivity);

  void inject(FinancialCalendarChartActivity financialCalendarChartActivity);

  void inject(FinancialCalendarDetailActivity financialCalendarDetailActivity);

  void inject(ForecastActivity forecastActivity);

  void inject(ForgetPasswordActivity forgetPasswordActivity);

  void inject(SetPasswordActivity setPasswordActivity);

  /**
   * The new_ui password-reset screens are listed apart from the old_ui ones further down. The
   * types differ, so removing one group breaks only the inject(this) calls of that group.
   */
  void inject(ForgetIdOrPasswordActivity forgetIdOrPasswordActivity);

  void inject(FragmentConfirmCode fragmentConfirmCode);

  void inject(FragmentRequestCode fragmentRequestCode);

  void inject(FragmentResetPassword fragmentResetPassword);

  void inject(FragmentStatusCompleted fragmentStatusCompleted);

  /**
   * The old_ui flow keeps its own activity and fragment overloads. Dropping them turns any
   * remaining inject(this) call in those classes into a compile error unless a supertype overload
   * still matches.
   */
  void inject(CreateForgotPasswordFragment createForgotPasswordFragment);

  void inject(InputEmailFragment inputEmailFragment);

  void inject(InputVerificationFragment inputVerificationFragment);

  void inject(NewForgotPasswordActivity newForgotPasswordActivity);

  void inject(StatusFragment statusFragment);

  void inject(GardenDetailActivity gardenDetailActivity);

  void inject(GardenPolygonActivity gardenPolygonActivity);

  void inject(GardenProfileActivity gardenProfileActivity);

  void inject(GreetingActivity greetingActivity);

  void inject(InboxActivity inboxActivity);

  void inject(KnowledgeManualActivity knowledgeManualActivity);

  void inject(KnowledgeVideoActivity knowledgeVideoActivity);

  /**
   * KpMainFragment is injected at activity level. It sees parent bindings only through this
   * subcomponent.
   */
  void inject(KpMainFragment kpMainFragment);

  void inject(LandingPageActivity landingPageActivity);

  void inject(LoanDetailActivity loanDetailActivity);

  void inject(LoanListActivity loanListActivity);

  void inject(LoanFarmerActivity loanFarmerActivity);

  void inject(LoanSummaryActivity loanSummaryActivity);

  /**
   * AccountFragment, DashboardFragment and SettingFragment are injected beside MainActivity2, the
   * host listed with them.
   */
  void inject(AccountFragment accountFragment);

  void inject(DashboardFragment dashboardFragment);

  /**
   * MainActivity2 is the only main activity type listed. A differently named main activity needs
   * its own overload added here.
   */
  void inject(MainActivity2 mainActivity2);

  void inject(SettingFragment settingFragment);

  void inject(MainEventMenuActivity mainEventMenuActivity);

  /**
   * The NewUI variants are separate classes, so each needs its own overload next to the older
   * screen.
   */
  void inject(MainEventMenuActivityNewUI mainEventMenuActivityNewUI);

  void inject(MainEventsActivity mainEventsActivity);

  void inject(MainEventsActivityNewUI mainEventsActivityNewUI);

  void inject(MessageFragment messageFragment);

  void inject(MessageDetailActivity messageDetailActivity);

  void inject(MoneyActivity moneyActivity);

  void inject(MoneyInAddActivity moneyInAddActivity);

  /**
   * Registration fragments are injected one by one, in the same way as RegistrationActivity.
   */
  void inject(CreatePasswordFragment createPasswordFragment);

  void inject(InputDataFragment inputDataFragment);

  void inject(InputOtpFragment inputOtpFragment);

  void inject(RegistrationActivity registrationActivity);

  void inject(StatusRegistrationFragment statusRegistrationFragment);

  void inject(TermsOfUseFragment termsOfUseFragment);

  void inject(NewsActivity newsActivity);

  void inject(NewsFragment newsFragment);

  void inject(NewsDetailActivity newsDetailActivity);

  void inject(LoginActivity loginActivity);

  void inject(NurseryAddActivity nurseryAddActivity);

  void inject(PreferenceLanguageActivity preferenceLanguageActivity);

  void inject(PriceInfoActivity priceInfoActivity);

  void inject(PriceInfoNewActivity priceInfoNewActivity);

  void inject(PrinterSettingActivity printerSettingActivity);

  void inject(SearchEventsActivity searchEventsActivity);

  void inject(RegisterActivity registerActivity);

  void inject(SignUpConfirm signUpConfirm);

  void inject(ReportActivity reportActivity);

  void inject(ReportChartFragment reportChartFragment);

  void inject(ReportDetailFragment reportDetailFragment);

  void inject(RestoreDatabaseActivity restoreDatabaseActivity);

  void inject(ReviewEventsActivity reviewEventsActivity);

  void inject(AuthDetailActivity authDetailActivity);

  void inject(NewPasswordActivity newPasswordActivity);

  void inject(Signin2StepActivity signin2StepActivity);

  void inject(SigninActivity signinActivity);

  void inject(SmeProfileActivity smeProfileActivity);

  void inject(SplashActivity splashActivity);

  /**
   * SubEventsActivity and SubEventsActivityNewUI are distinct types. An instance of one never
   * matches the other's overload.
   */
  void inject(SubEventsActivity subEventsActivity);

  void inject(SubEventsActivityNewUI subEventsActivityNewUI);

  void inject(FarmerGardenActivity farmerGardenActivity);

  void inject(SupplierActivity supplierActivity);

  void inject(SupplierAddActivity supplierAddActivity);

  void inject(SyncActivity syncActivity);

  void inject(SyncGlobalActivity syncGlobalActivity);

  void inject(TermsActivity termsActivity);

  void inject(CustomTicketActivity customTicketActivity);

  void inject(TrainingActivity trainingActivity);

  void inject(UpdatePasswordActivity updatePasswordActivity);

  void inject(ViewEventActivity viewEventActivity);

  void inject(ViewFarmActivity viewFarmActivity);

  /**
   * Adding a screen means adding an overload here. Without it, inject(this) fails to compile, or
   * it silently resolves to a supertype overload if one exists.
   */
  void inject(WebActivity webActivity);
}
