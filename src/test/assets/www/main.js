console.log('from assets');
