/*
 * Retrofit interface for the bus endpoints. Each suspend function makes one HTTP request relative
 * to the client's base URL, and the response's JSON body is decoded into the declared return type,
 * so an HTTP error status throws instead of returning.
 */
package app.data.api

import com.valsavel.mobileapp.application.data.networking.models.DataToAddStudentBus
import com.valsavel.mobileapp.application.data.networking.models.DataToGetStudentsInBuses
import com.valsavel.mobileapp.application.data.networking.models.DataToRemoveStudentBus
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseAddBus
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseCommonResult
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseStudentsInBuses
import com.valsavel.mobileapp.domain.model.Bus
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** Backend calls for buses and bus rostering. */
interface ComponentA {
    /**
     * schoolId is inserted into the path, so school 42 requests buses/42.
     */
    @GET("buses/{schoolId}")
    suspend fun getBuses(@Path("schoolId") schoolId: String): List<Bus>

    @POST("buses/students")
    suspend fun addStudents(@Body data: DataToAddStudentBus): ApiResponseAddBus

    @POST("buses/students/remove")
    suspend fun removeStudentBus(@Body data: DataToRemoveStudentBus): ApiResponseCommonResult

    /**
     * Reads rosterings but sends its query as a JSON request body, which is why it uses POST.
     */
    @POST("buses/rosterings")
    suspend fun getStudentsInBuses(@Body data: DataToGetStudentsInBuses): ApiResponseStudentsInBuses
}
