package backend;

import com.google.gson.JsonElement;

/** One call of the backend: reads the request, changes the state, gives the JSON answer. */
interface Route {
    JsonElement answer(Call call) throws Refusal;
}
