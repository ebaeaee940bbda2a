/*
 * Loads the user's records from the API with the session token, 20 per request, and appends each
 * page to pictures, which is then posted through picturesLiveData. An API error while the list is
 * still empty posts a placeholder Position instead. loadPictures is guarded by the loading and
 * hasMore flags. reload cancels the running job, resets both flags, clears the list and starts
 * again at offset 0. The isActive and ensureActive checks keep a cancelled job from changing this
 * shared state.
 */
package cn.evnodex.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.session.SessionManager
import app.image.request.ApiRequests
import app.network.api.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.core.model.Position
import app.mine.entity.Item
import client.R

class MineViewModel: ViewModel() {
    private val pictures = mutableListOf<Item>()

    val picturesLiveData: MutableLiveData<List<Item>> = MutableLiveData()
    val placeholderState: MutableLiveData<Position> = MutableLiveData()

    var hasMore = true
    private var loading = false
    /**
     * Holds the most recent launch so reload can cancel it.
     */
    private var loadJob: Job? = null

    fun reload(){
        // A page still loading was asked at the old offset: it is dropped and the first page loads.
        loadJob?.cancel()
        loading = false
        hasMore = true
        pictures.clear()
        loadPictures()
    }

    fun loadPictures(){
        if(loading){
            return
        }

        if(hasMore.not()) return

        loading = true
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            try{
                // The offset is the current list size, so it is 20 after one full page. A missing
                // token is sent as an empty string.
                val data = ApiRequests.INSTANCE.fetchRecords(pictures.size.toLong(), 20, SessionManager.token?:"")?.data?: mutableListOf()
                // A job cancelled by reload during the request throws here, so it does not append
                // a page to the list that reload has cleared.
                ensureActive()
                pictures.addAll(data)
                data.size.let {
                    if(it != 20){
                        // Any short page, including an empty first page, stops further loads until
                        // reload. An empty result still posts the list and shows no placeholder.
                        hasMore = false
                        if(pictures.size == 0){
                            picturesLiveData.postValue(pictures)
                        }else{
                            picturesLiveData.postValue(pictures)
                        }
                    }else{
                        hasMore = true
                        picturesLiveData.postValue(pictures)
                    }
                }
            }catch (e: ApiException){
                // A cancelled job stops here, so it posts no placeholder or list.
                ensureActive()
                // Kept true so the page that failed can be requested again.
                hasMore = true
                if(pictures.size == 0){
                    placeholderState.postValue(Position().apply {
                        if(-992 == e.code){
                            row = R.drawable.img_no_login
                            column = R.string.str_to_login
                        }else{
                            row = R.drawable.img_unknown
                            column = R.string.str_no_data
                        }
                    })
                }else{
                    picturesLiveData.postValue(pictures)
                }

            }finally {
                // Reset in finally so any failure, caught or not, does not block later loads; a load
                // dropped by reload leaves it to the load that reload started.
                if (isActive) loading = false
            }
        }
    }
}
