/*
 * Declares the customer endpoints as a Retrofit interface; Retrofit generates the implementation
 * and resolves each relative path against the base URL given to its builder. Every method returns
 * an unexecuted Call that does nothing until execute() or enqueue() runs it, and whose body is
 * parsed into the named response model. Most calls carry the token and other arguments as URL
 * query parameters, even where they change server data; only the two form-encoded POSTs send
 * fields in the request body.
 */
package com.valdato.ajaruser.retrofit;

import com.valdato.ajaruser.models.aboutapplicationmodel.AboutApplicationResponse;
import com.valdato.ajaruser.models.addcomplaintresponse.AddComplaintResponse;
import com.valdato.ajaruser.models.addnewaddress.AddNewAddressResponse;
import com.valdato.ajaruser.models.addressesmodel.AddressesResponse;
import com.valdato.ajaruser.models.alloffersmodel.AllOffersResponse;
import com.valdato.ajaruser.models.allproviderevaluationsmodel.AllProviderEvaluationsResponse;
import com.valdato.ajaruser.models.allreservationsmodel.AllReservationsResponse;
import com.valdato.ajaruser.models.basiccardetailsmodel.BasicCarDetailsResponse;
import com.valdato.ajaruser.models.branchesmodel.BranchesResponse;
import com.valdato.ajaruser.models.callusinfomodel.CallUsResponse;
import com.valdato.ajaruser.models.cancelordermodel.CancelOrderResponse;
import com.valdato.ajaruser.models.carbrandsmodel.CarBrandsResponse;
import com.valdato.ajaruser.models.carscategories.CategoriesResponse;
import com.valdato.ajaruser.models.changeprofilepicturemodel.ChangeProfilePictureResponse;
import com.valdato.ajaruser.models.customeraddneworder.CustomerAddNewOrderResponse;
import com.valdato.ajaruser.models.customeraddressesmodel.CustomerAddressesResponse;
import com.valdato.ajaruser.models.deleteabranchmodel.DeleteABranchResponse;
import com.valdato.ajaruser.models.districtsmodel.DistrictsResponse;
import com.valdato.ajaruser.models.editaddress.EditAddressResponse;
import com.valdato.ajaruser.models.mobilephonevalidation.MobileEmailCheckerResponse;
import com.valdato.ajaruser.models.mobileverificationmodel.MobileVerificationResponse;
import com.valdato.ajaruser.models.providerscars.ProvidersCarsResponse;
import com.valdato.ajaruser.models.rateproviderresponse.RateProviderResponse;
import com.valdato.ajaruser.models.ratingsmodel.RatingsResponse;
import com.valdato.ajaruser.models.requestpasswordmodel.RequestPasswordResponse;
import com.valdato.ajaruser.models.resendverifymodel.ResendVerifyResponse;
import com.valdato.ajaruser.models.resetpasswordmodel.ResetPasswordResponse;
import com.valdato.ajaruser.models.searchedproviders.SearchedProvidersResponse;
import com.valdato.ajaruser.models.termsandconditionsmodel.TermsAndConditionsResponse;
import com.valdato.ajaruser.models.townsmodel.TownsResponse;
import com.valdato.ajaruser.models.updateinfomodel.UpdateProfileInfoResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface API {

    /**
     * Submits a complaint with a GET, so Retrofit percent-encodes the free-text complaint into the
     * query string along with the token and provider id.
     */
    @GET("customer_complaints_add")
    Call<AddComplaintResponse> addComplaint(@Query("token") String token, @Query("provider_id") String provider_id,
                                            @Query("complaint") String complaint);

    /**
     * Every coordinate and flag is a String, so callers format numbers themselves; for example a
     * latitude of 24.7 goes out as lattitude=24.7. The keys lattitude and longitiude are sent
     * exactly as spelled here, and a null argument drops its key from the URL rather than sending
     * an empty value.
     */
    @GET("customer_address_add")
    Call<AddNewAddressResponse> addNewAddress(@Query("token") String token, @Query("phone") String phoneNumber,
                                              @Query("city_id") String cityId, @Query("district_id") String districtId,
                                              @Query("lattitude") String lattitude, @Query("longitiude") String longitude,
                                              @Query("address") String address, @Query("is_default") String isDefault);

    /**
     * A null comment is left out of the URL, so the order is cancelled with only token and
     * order_id.
     */
    @GET("customer_order_cancel")
    Call<CancelOrderResponse> cancelReservation(@Query("token") String token, @Query("order_id") String orderID,
                                                @Query("comment") String comment);

    @FormUrlEncoded
    @POST("customer_photo_update")
    Call<ChangeProfilePictureResponse> changeAccountImage(@Field("token") String token, @Field("file") String base64);

    /**
     * Identifies the account by mobile number alone; no token is sent with this call.
     */
    @FormUrlEncoded
    @POST("customer_password_change")
    Call<ResetPasswordResponse> changePassword(@Field("mobile") String phoneNumber, @Field("pass") String newPassword);

    /**
     * Both values are checked in a single request, so one response covers the mobile and the email
     * together.
     */
    @GET("customer_mobile_email_checker")
    Call<MobileEmailCheckerResponse> checkMobileAndPhoneValidation(@Query("mobile") String mobile, @Query("email") String email);

    /**
     * Deletes by address id but parses the reply into DeleteABranchResponse.
     */
    @GET("customer_address_delete")
    Call<DeleteABranchResponse> deleteAddressById(@Query("token") String token, @Query("address_id") String addressID);

    /**
     * Uses the same keys as addNewAddress plus address_id, which picks the record to overwrite.
     */
    @GET("customer_address_edit")
    Call<EditAddressResponse> editAddress(@Query("token") String token, @Query("address_id") String addressID,
                                          @Query("phone") String phone, @Query("city_id") String cityId,
                                          @Query("district_id") String districtId, @Query("lattitude") String lattitude,
                                          @Query("longitiude") String longitude, @Query("address") String address,
                                          @Query("is_default") String isDefault);

    @GET("aboutus")
    Call<AboutApplicationResponse> getAboutApp(@Query("t") String type);

    /**
     * The customer_addresses path is also read by getCustomerAddresses, which parses the same
     * reply into CustomerAddressesResponse instead.
     */
    @GET("customer_addresses")
    Call<AddressesResponse> getAddresses(@Query("token") String token);

    @GET("offers_by_location2")
    Call<AllOffersResponse> getAllOffers(@Query("city_id") String cityId);

    @GET("cars_brands")
    Call<BasicCarDetailsResponse> getBasicInfoForCar();

    @GET("provider_branches_id")
    Call<BranchesResponse> getBranches(@Query("pid") String providerId);

    @GET("contactus")
    Call<CallUsResponse> getCallingNumber();

    /**
     * The brand value is sent as given, so it must be in the form the cars_list path expects for a
     * brand.
     */
    @GET("cars_list")
    Call<CarBrandsResponse> getCarModelsOfCarType(@Query("brand") String carBrandType);

    @GET("servies_list")
    Call<CategoriesResponse> getCarsCategory();

    @GET("customer_addresses")
    Call<CustomerAddressesResponse> getCustomerAddresses(@Query("token") String token);

    @GET("districts")
    Call<DistrictsResponse> getDistincts(@Query("town") String townID);

    /**
     * Shares the customer_orders path with getProvidersOrders; this variant adds status to narrow
     * the list.
     */
    @GET("customer_orders")
    Call<AllReservationsResponse> getOrdersByStatus(@Query("token") String token, @Query("status") String statusID);

    @GET("provider_evaluations_show")
    Call<AllProviderEvaluationsResponse> getProviderEvaluations(@Query("provider_id") String providerId);

    /**
     * Same search_by_service path as getSearchedCarsOfProviders, but filtered only by provider_id.
     */
    @GET("search_by_service")
    Call<ProvidersCarsResponse> getProvidersCars(@Query("provider_id") String providerId);

    /**
     * Sends no status, so the server receives only the token on customer_orders.
     */
    @GET("customer_orders")
    Call<AllReservationsResponse> getProvidersOrders(@Query("token") String token);

    @GET("customer_evaluations")
    Call<RatingsResponse> getRatings(@Query("token") String token);

    /**
     * Null filters are omitted, so passing only a category and a year yields a URL with just
     * category= and year=.
     */
    @GET("search_by_service")
    Call<ProvidersCarsResponse> getSearchedCarsOfProviders(@Query("category") String categoryID, @Query("year") String year,
                                                           @Query("brand") String brandID, @Query("model") String modelID,
                                                           @Query("provider") String providerName);

    /**
     * Sends its type under t, the same key getAboutApp uses.
     */
    @GET("terms_conditions")
    Call<TermsAndConditionsResponse> getTermsAndConditions(@Query("t") String type);

    @GET("towns")
    Call<TownsResponse> getTowns();

    /**
     * Creates an order through a GET; quantity and in_home are strings, and a null offerID leaves
     * offer_id out of the query.
     */
    @GET("customer_order_add")
    Call<CustomerAddNewOrderResponse> orderAserviceNow(@Query("token") String token, @Query("provider_service_id") String providerServiceId,
                                                       @Query("client_address_id") String clientAddressId, @Query("order_date") String date,
                                                       @Query("in_home") String isHome, @Query("offer_id") String offerID,
                                                       @Query("quantity") String quantity);

    /**
     * The rating and comment go in the query string together with the provider and order ids.
     */
    @GET("customer_evaluation_add")
    Call<RateProviderResponse> rateProvider(@Query("token") String token, @Query("provider_id") String providerID, @Query("order_id") String orderID,
                                            @Query("evaluation") String evauation, @Query("comment") String comment);

    @GET("customer_password_request")
    Call<RequestPasswordResponse> requestPassword(@Query("mobile") String mobile);

    @POST("customer_resend_mobile_verification")
    Call<ResendVerifyResponse> resendVerify(@Query("token") String token);

    @GET("search_by_provider")
    Call<SearchedProvidersResponse> searchProviderByName(@Query("text") String providerName);

    @GET("customer_mobile_verification")
    Call<MobileVerificationResponse> sendMobileVerificationCode(@Query("token") String token, @Query("code") String code);

    /**
     * Like resendVerify, this POST puts every profile field in the query string; null arguments
     * drop their keys.
     */
    @POST("customer_edit")
    Call<UpdateProfileInfoResponse> updateProfileInfo(@Query("token") String token, @Query("customer_name") String name,
                                                      @Query("town_id") String townId, @Query("district_id") String districtId,
                                                      @Query("lattitude") String lattitude, @Query("longitiude") String longitiude,
                                                      @Query("address") String address);


}
