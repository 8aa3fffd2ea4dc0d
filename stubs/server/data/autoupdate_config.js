{"cityjs_code":2,"cityjs_url":"http://invoice.example/update_tax/cityjson.js","versionCode":2,"versionName":"1.1","apk_url":"http://invoice.example/update_tax/fapiao.apk"}
