/*
 * Loads the items of the category whose id comes from the current profile config, 20 per request,
 * and appends each page to a private list. Copies of that list are posted through
 * categoriesLiveData; if nothing has loaded yet, a placeholder Position holding an image and a
 * text resource is posted instead. The loading flag drops calls while a request runs, and hasMore
 * stops further calls once a short page follows earlier items. getInstance lazily creates one
 * shared instance held in the companion object.
 */
package cn.evnodex.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.ProfileConfig
import app.image.request.PageRepository
import app.network.api.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.core.model.Position
import app.image.model.PageItem
import client.R

class CategoryViewModel : ViewModel() {

    companion object{
        private var instance: CategoryViewModel? = null

        fun getInstance(): CategoryViewModel{
            if(instance == null){
                instance = CategoryViewModel()
            }
            return instance!!
        }
    }

    var categoryId: Int? = null
        private set

    val placeholderState: MutableLiveData<Position> = MutableLiveData()
    private val categories = mutableListOf<PageItem>()

    val categoriesLiveData: MutableLiveData<List<PageItem>> = MutableLiveData()

    private var loading = false
    var hasMore = true

    fun loadCategories(){
        // Read again on every call, even one that returns early; the list is not cleared here when
        // the id changes.
        categoryId = ProfileConfig.getInstance().getValue()?.id

        if(loading){
            return
        }

        if(hasMore.not()) return

        loading = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The offset is the number of items already held, so after two full pages the
                // request starts at 40. A null id ends the coroutine with nothing posted, and a
                // null response or data counts as an empty page.
                val data = PageRepository.INSTANCE.getPages(categoryId?:return@launch, categories.size.toLong(), 20, false)?.data?: mutableListOf()
                categories.addAll(data)

                data.size.let {
                    // A page shorter than 20 marks the end, unless nothing has loaded at all; then
                    // hasMore stays true so a later call can retry.
                    if(it != 20){
                        if(categories.size == 0){
                            hasMore = true
                            placeholderState.postValue(Position(R.drawable.img_unknown, R.string.str_category_empty))
                        }else{
                            hasMore = false
                            // toList posts a snapshot, so later appends do not change what
                            // observers already hold.
                            categoriesLiveData.postValue(categories.toList())
                        }
                    }else{
                        hasMore = true
                        categoriesLiveData.postValue(categories.toList())
                    }
                }
            }catch (e: ApiException){
                e.printStackTrace()
                hasMore = true
                if(categories.size == 0){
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
                    categoriesLiveData.postValue(categories.toList())
                }
            }finally {
                // This runs on success, on any failure, and after the early return for a null id.
                loading = false
            }
        }
    }
}
