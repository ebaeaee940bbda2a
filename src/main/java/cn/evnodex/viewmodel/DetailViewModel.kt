/*
 * Asks the stats API for the user's remaining count on the IO dispatcher, using the session token,
 * and posts it to freeTimes.
 */
package cn.evnodex.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.session.SessionManager
import app.image.request.ApiRequests
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DetailViewModel : ViewModel() {

    /**
     * 用户剩余免费次数
     */
    var freeTimes: MutableLiveData<Int> = MutableLiveData()

    fun loadFreeTimes(){
        viewModelScope.launch(Dispatchers.IO) {
            // -1 is posted when there is no token or the request throws, because finally posts
            // whatever this holds.
            var times = -1
            try {
                SessionManager.token?.let {
                    times = ApiRequests.INSTANCE.fetchStats(it).count
                }
            }catch (e: Exception){
                e.printStackTrace()
            }finally {
                freeTimes.postValue(times)
            }
        }
    }
}
