package reactive

import io.reactivex.functions.Consumer

/** RxJava's Consumer, under the name DispatchListener implements it by. */
interface ItemConsumer : Consumer<Any?>
