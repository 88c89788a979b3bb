{
    "width": 360,
    "height": 640,
    "views": [
        {"name": "lblname", "type": "Label", "event": "lblname", "left": 0, "top": 20, "width": 360, "height": 50, "textSize": 16},
        {"name": "btnindicator", "type": "Button", "event": "allbtn", "tag": "", "text": "LED", "left": 8, "top": 22, "width": 56, "height": 44, "textSize": 11},
        {"name": "btnapps", "type": "Button", "event": "allbtn", "tag": "btnapps", "text": "Apps", "left": 296, "top": 22, "width": 56, "height": 44, "textSize": 11}
    ]
}
