/*
 * Declares the Retrofit calls for the eight language video feeds; each is a POST to a JSON file
 * relative to the base URL that ApiClient sets, and Gson maps the body into the matching list
 * wrapper.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api;

import retrofit2.Call;
import retrofit2.http.POST;

public interface ApiInterface {
    @POST("Hindi%20Video/Hindi%20FullScreen%20Video.json")
    Call<HindiList> getHindi();

  @POST("Telugu%20Video/Telugu%20FullScreen%20Video.json")
 Call<TeluguList> getTelugu();


    @POST("Tamil%20Video/Tamil%20FullScreen%20Video.json")
    Call<TamilList> getTamil();


    @POST("Kannad%20Video/Kannad%20FullScreen%20Video.json")
    Call<KannadList> getKannad();



  /**
   * Unlike the other paths, this one points at an Attitude file rather than a FullScreen one.
   */
  @POST("Gujarati%20Video/Gujarati%20Attitude%20Video.json")
 Call<GujaratiList> getGujarati();




   @POST("Punjabi%20Video/Punjabi%20FullScreen%20Video.json")
   Call <PunjabiList> getPunjabi();



   @POST("English%20Video/English%20FullScreen%20Video.json")
    Call <EnglishList> getEnglish();


    @POST("Marathi%20Video/Marathi%20FullScreen%20Video.json")
  Call <MarathiList> getMarathi();


}
